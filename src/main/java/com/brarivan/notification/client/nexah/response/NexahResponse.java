/*
 * Jackson-bound shape of the Nexah send reply: a status text under "responsemessage" and a
 * per-recipient list under "sms" of NexahResponseData. NexahClient reads it and passes it to the
 * mapper.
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

import java.util.List;

@Schema(description = "Nexah provider response")
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class NexahResponse {

    @Schema(description = "Response Message status")
    @JsonProperty("responsemessage")
    private String responseMessage;

    @Schema(description = "Data")
    @JsonProperty("sms")
    private List<NexahResponseData> sms;
}
