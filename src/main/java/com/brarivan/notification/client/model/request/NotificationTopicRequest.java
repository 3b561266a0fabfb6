/*
 * Notification request aimed at a topic that declares no fields of its own; its whole shape comes
 * from AbstractNotificationRequest.
 */
package com.brarivan.notification.client.model.request;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * With no fields declared here, the Lombok builder has nothing of its own to set.
 */
@ToString
@Builder
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Schema(description = "Notification topic request")
public class NotificationTopicRequest extends AbstractNotificationRequest {

}
