/*
 * Contract for an SMS-only sender; its sendSms has the same signature as the one in
 * PushNotificationPattern.
 */
package com.brarivan.notification.client.model;

import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

public interface SmsNotificationPattern {

    SmsResponse sendSms(SmsRequest smsRequest);
}
