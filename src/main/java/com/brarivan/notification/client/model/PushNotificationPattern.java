/*
 * Contract for a sender that sends both SMS and notifications to clients, pairing each request
 * type with its own response type.
 */
package com.brarivan.notification.client.model;

import com.brarivan.notification.client.model.request.NotificationClientRequest;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.NotificationClientResponse;
import com.brarivan.notification.client.model.response.SmsResponse;

public interface PushNotificationPattern {

    SmsResponse sendSms(SmsRequest smsRequest);
    /**
     * Targets clients by a set of phone numbers rather than by topic.
     */
    NotificationClientResponse sendNotificationToClients(NotificationClientRequest notificationClientRequest);
}
