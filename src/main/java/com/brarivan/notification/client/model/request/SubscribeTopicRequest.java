/*
 * Request that pairs a phone number with a topic name for a subscription; Bean Validation rejects
 * a null in either field.
 */
package com.brarivan.notification.client.model.request;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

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
@Schema(description = "Subscribe topic request")
public class SubscribeTopicRequest {

    @Schema(description = "Phone number")
    @NotNull(message = "Phone number is required")
    String phoneNumber;

    @Schema(description = "Topic")
    @NotNull(message = "Topic is required")
    String topic;
}
