/*
 * Reports an SMS send with its message, SmsStatus, recipient numbers and debited count. Lombok's
 * Data adds equals, hashCode, accessors and toString over all four fields.
 */
package com.brarivan.notification.client.model.response;

import com.brarivan.notification.client.model.enums.SmsStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "Sms response")
public class SmsResponse {
  /**
   * Three fields are package-private rather than private, but Data still generates public getters
   * and setters for each of them.
   */
  @Schema(description = "Message")
  String message;
  @Schema(description = "Status")
  SmsStatus status;
  @Schema(description = "List of phone number")
  private List<String> phoneNumberList;
  /**
   * This is a boxed Long, so it stays null when the builder or the no-argument constructor leaves
   * it unset.
   */
  @Schema(description = "Debited count")
  Long debitedCount;
}
