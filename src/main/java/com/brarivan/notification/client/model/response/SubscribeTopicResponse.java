/*
 * Reports whether one phone number was subscribed to a topic, giving the number, the topic name
 * and an FcmStatus. Lombok supplies the accessors, builder, both constructors and toString.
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
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "Subscribe topic response")
public class SubscribeTopicResponse {
  @Schema(description = "Phone number")
  private String phoneNumber;
  @Schema(description = "Topic")
  private String topic;
  /**
   * The builder and the no-argument constructor leave this null until it is set.
   */
  @Schema(description = "Status")
  private FcmStatus status;
}
