/*
 * Request body for the MboaSms send endpoint, with Lombok supplying accessors, builder and
 * constructors. Jackson writes the fields under snake_case names, and the Schema annotations
 * describe them for OpenAPI.
 */
package com.brarivan.notification.client.mboasms.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "Sent sms request from mboasms provider")
public class MboaSmsRequest {

    @Schema(description = "UserId")
    @JsonProperty("user_id")
    @NotNull(message = "userId is required")
    private String userId;

    @Schema(description = "Message")
    @JsonProperty("message")
    @NotNull(message = "Message is required")
    private String message;

    @Schema(description = "Password")
    @JsonProperty("password")
    @NotNull(message = "Password is required")
    private String password;

    /**
     * Holds all recipients in one comma-separated string, sent under the JSON key phone_str.
     */
    @Schema(description = "List of phone number, separated with coma")
    @JsonProperty("phone_str")
    @NotNull(message = "Phone numbers are required")
    private String phoneNumbers;

    @Schema(description = "Sender name")
    @JsonProperty("sender_name")
    @NotNull(message = "Sender name is required")
    private String senderName;
}
