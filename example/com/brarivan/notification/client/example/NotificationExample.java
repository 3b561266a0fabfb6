/*
 * Starts a ProviderStubServer on a free local port, then sends one SMS text to two numbers through
 * the MboaSMS, Nexah, Twilio and notification-service clients and one push notification through
 * the notification client, printing each response. The HTTP clients share one RestTemplate and
 * each points at its own sub-path of the server's base URL. Twilio calls go through
 * TwilioStubHttpClient, set on the Twilio SDK, rather than over HTTP.
 */
package com.brarivan.notification.client.example;

import com.brarivan.notification.client.NotificationClient;
import com.brarivan.notification.client.mapper.MboaSmsMapperImpl;
import com.brarivan.notification.client.mapper.NexahMapperImpl;
import com.brarivan.notification.client.mboasms.MboaSmsClient;
import com.brarivan.notification.client.model.request.NotificationClientRequest;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.nexah.NexahClient;
import com.brarivan.notification.client.stubs.ProviderStubServer;
import com.brarivan.notification.client.stubs.TwilioStubHttpClient;
import com.brarivan.notification.client.twilio.TwilioClient;
import com.twilio.Twilio;
import com.twilio.http.TwilioRestClient;

import java.util.LinkedHashSet;
import java.util.List;

import org.springframework.web.client.RestTemplate;

/** Runs the five jobs against the stand-ins in stubs/. */
public class NotificationExample {

    public static void main(String[] args) throws Exception {
        // The user and password here must equal the ones given to the MboaSMS and Nexah clients
        // below, or the server answers with failure. The '&', the space and the '%' in the
        // password and the text must arrive as plain data, which matters most for Nexah, whose
        // values travel in the query string. One credit count serves both providers. If both
        // numbers are sent, MboaSMS takes one per number (100 to 98), then Nexah takes one
        // 160-character part per number for this 32-character text (98 to 96).
        var providers = new ProviderStubServer("brarivan", "p&ss word", 100);
        providers.start();
        try {
            var restTemplate = new RestTemplate();
            var numbers = List.of("+237690000001", "+237690000002");
            var sms = new SmsRequest("Meeting at 10 & bring 100% focus", numbers);

            var mboaSms = new MboaSmsClient(restTemplate, providers.baseUrl() + "/mboasms",
                    "brarivan", "p&ss word", "Brarivan", new MboaSmsMapperImpl());
            System.out.println("MboaSMS: " + mboaSms.sendSms(sms));

            var nexah = new NexahClient(restTemplate, providers.baseUrl() + "/nexah",
                    "brarivan", "p&ss word", "Brarivan", new NexahMapperImpl());
            System.out.println("Nexah: " + nexah.sendSms(sms));

            var twilio = new TwilioClient("AC0123456789", "token", "+15005550006");
            // Replaces the process-wide rest client that the Twilio SDK sends through, so the
            // sendSms call below reaches TwilioStubHttpClient. Its sid and token must match the
            // builder's, or it answers 401.
            Twilio.setRestClient(new TwilioRestClient.Builder("AC0123456789", "token")
                    .httpClient(new TwilioStubHttpClient("AC0123456789", "token")).build());
            System.out.println("Twilio: " + twilio.sendSms(sms));

            // Takes the bare base URL; the tests show the client adds /notification/sms/send and
            // /notification/fcm/send, the same paths the server registers.
            var notification = new NotificationClient(restTemplate, providers.baseUrl());
            System.out.println("Notification SMS: " + notification.sendSms(sms));

            // The LinkedHashSet copy keeps the numbers in their listed order. Title and message
            // are set afterwards through the setters of AbstractNotificationRequest.
            var push = NotificationClientRequest.builder().phoneNumberList(new LinkedHashSet<>(numbers)).build();
            push.setTitle("Reminder");
            push.setMessage("Meeting at 10 in room B");
            System.out.println("Notification push: " + notification.sendNotificationToClients(push));
        } finally {
            // Runs even when a send throws, so the HttpServer does not outlive the run.
            providers.stop();
        }
    }
}
