/*
 * Sends SMS and push notification requests to a remote notification service by POSTing JSON to
 * paths under a base URL. Both methods follow the same steps: build the URL from the base URL and
 * three path segments, set a JSON content type, wrap the caller's request in an HttpEntity, and
 * return the response body read through the RestTemplate held by the parent class. The class keeps
 * no state of its own beyond the template and base URL passed to the parent constructor.
 */
package com.brarivan.notification.client;

import com.brarivan.common.client.rest.AbstractRestClient;
import com.brarivan.notification.client.model.PushNotificationPattern;
import com.brarivan.notification.client.model.SmsNotificationPattern;
import com.brarivan.notification.client.model.request.NotificationClientRequest;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.NotificationClientResponse;
import com.brarivan.notification.client.model.response.SmsResponse;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class NotificationClient
        extends AbstractRestClient
        implements SmsNotificationPattern, PushNotificationPattern {

    /**
     * Four slots: the base URL, then three path segments, joined by slashes with no trimming, so a
     * base URL ending in a slash yields a double slash.
     */
    private static final String STRING_FORMAT_4_ARGS = "%s/%s/%s/%s";
    private static final String NOTIFICATION_PATH = "notification";
    private static final String SMS_PATH = "sms";
    private static final String SEND_SMS_PATH = "send";
    private static final String FCM_PATH = "fcm";
    private static final String SEND_FCM_TO_CLIENTS_PATH = "send";

    public NotificationClient(
            final RestTemplate restTemplate,
            final String baseUrl
    ) {
        super(restTemplate, baseUrl);
    }

    @Override
    public SmsResponse sendSms(SmsRequest smsRequest) {
        // With base URL B this gives "B/notification/sms/send".
        var url = String.format(STRING_FORMAT_4_ARGS,
                getBaseUrl(), NOTIFICATION_PATH, SMS_PATH, SEND_SMS_PATH);
        var headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<SmsRequest> requestEntity = new HttpEntity<>(smsRequest, headers);

        // The body is deserialized into SmsResponse and returned as is, so an empty response body
        // yields null.
        return getRestTemplate().exchange(url, HttpMethod.POST, requestEntity, SmsResponse.class).getBody();
    }

    @Override
    public NotificationClientResponse sendNotificationToClients(NotificationClientRequest notificationClientRequest) {
        // With base URL B this gives "B/notification/fcm/send"; only the middle segment differs
        // from the SMS path.
        var url = String.format(STRING_FORMAT_4_ARGS,
                getBaseUrl(), NOTIFICATION_PATH, FCM_PATH, SEND_FCM_TO_CLIENTS_PATH);
        var headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<NotificationClientRequest> requestEntity = new HttpEntity<>(notificationClientRequest, headers);
        return getRestTemplate().exchange(
                url,
                HttpMethod.POST,
                requestEntity,
                NotificationClientResponse.class
        ).getBody();
    }
}
