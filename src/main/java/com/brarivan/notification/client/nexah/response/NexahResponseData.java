/*
 * Jackson-bound entry of the Nexah reply's sms list, one per recipient, mapping snake-case and
 * run-together JSON keys to Java names; Lombok supplies accessors, builder and constructors.
 */
package com.brarivan.notification.client.nexah.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Schema(description = "Nexah provider response sms property on body response")
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class NexahResponseData {

    @Schema(description = "Status")
    @JsonProperty("status")
    private String status;

    @Schema(description = "Mobile number")
    @JsonProperty("mobileno")
    private String mobileNumber;

    /**
     * Long rather than long, so a key absent from the JSON stays null instead of reading as 0.
     */
    @Schema(description = "Total sms unit")
    @JsonProperty("total_sms_unit")
    private Long totalSmsUnit;

    @Schema(description = "Balance")
    @JsonProperty("balance")
    private Long balance;
}
