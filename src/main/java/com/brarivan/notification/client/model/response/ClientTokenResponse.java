/*
 * Pairs a phone number with its FCM client token and last-modified time for API responses, filled
 * through Lombok's builder or setters and documented through OpenAPI Schema annotations.
 */
package com.brarivan.notification.client.model.response;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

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
@Schema(description = "Client token response")
public class ClientTokenResponse {
  @Schema(description = "Phone number")
  private String phoneNumber;
  @Schema(description = "FCM Client token")
  private String clientToken;
  /**
   * LocalDateTime carries no zone or offset, so callers must agree on which clock produced it.
   */
  @Schema(description = "Last modified date")
  private LocalDateTime lastModifiedDate;
}
