/*
 * Request to notify specific clients identified by phone number, adding a phone-number set to the
 * fields inherited from AbstractNotificationRequest.
 */
package com.brarivan.notification.client.model.request;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.Set;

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
@Schema(description = "Notification topic request")
public class NotificationClientRequest extends AbstractNotificationRequest {

    @Schema(description = "Phone number list")
    @NotEmpty(message = "Phone number list is required")
    Set<String> phoneNumberList;
}
