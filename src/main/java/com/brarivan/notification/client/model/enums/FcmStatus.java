package com.brarivan.notification.client.model.enums;

/**
 * Two-state result, SUCCESS or FAILED, with no partial or pending state.
 */
public enum FcmStatus {
    SUCCESS,
    FAILED
}
