/*
 * Base for notification requests, holding the title and message shared by types that extend it;
 * Lombok makes both fields private and adds getters, setters, toString and a no-argument
 * constructor.
 */
package com.brarivan.notification.client.model.request;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@ToString
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Schema(description = "Notification request")
public abstract class AbstractNotificationRequest {

    @Schema(description = "Title")
    String title;

    @Schema(description = "Message")
    String message;
}
