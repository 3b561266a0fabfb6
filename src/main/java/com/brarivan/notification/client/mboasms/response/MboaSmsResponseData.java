/*
 * Nested data object of the provider reply, holding the SMS credit read from the JSON key
 * credit_sms.
 */
package com.brarivan.notification.client.mboasms.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@ToString
@Schema(description = "Mboasms provider response data property")
@Builder
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class MboaSmsResponseData {

    /**
     * A boxed Long, so it stays null rather than zero when the reply omits credit_sms, letting
     * callers tell a missing value from an empty balance.
     */
    @JsonProperty("credit_sms")
    @Schema(description = "Credit sms")
    Long creditSms;
}
