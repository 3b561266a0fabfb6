/*
 * Request to send one message text to a list of phone numbers; Bean Validation requires both
 * fields to be non-null.
 */
package com.brarivan.notification.client.model.request;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.List;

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
@Builder
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Schema(description = "Sent sms request")
public class SmsRequest {

    @Schema(description = "Message")
    @NotNull(message = "Message is required")
    String message;

    /**
     * Only null is rejected: an empty list passes, and as a List it keeps duplicate numbers,
     * unlike the Set in NotificationClientRequest.
     */
    @Schema(description = "List of phone number")
    @NotNull(message = "List of phone number is required")
    List<String> phoneNumberList;
}
