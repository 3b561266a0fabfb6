package com.brarivan.notification.client.model.enums;

/**
 * Two-state SMS result, SUCCESS or FAILED, with no partial or pending state.
 */
public enum SmsStatus {
    SUCCESS,
    FAILED
}
