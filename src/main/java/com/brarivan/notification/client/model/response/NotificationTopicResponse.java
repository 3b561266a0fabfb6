/*
 * Reports a titled message sent to a topic, together with its FcmStatus. Unlike the client
 * response, it names no recipients. Lombok generates the accessors, builder, constructors and
 * toString.
 */
package com.brarivan.notification.client.model.response;

import com.brarivan.notification.client.model.enums.FcmStatus;

import io.swagger.v3.oas.annotations.media.Schema;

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
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "Notification topic response")
public class NotificationTopicResponse {
  @Schema(description = "Message")
  private String message;
  @Schema(description = "Title")
  private String title;
  @Schema(description = "Status")
  private FcmStatus status;
}
