/*
 * Tests TwilioClient by routing the Twilio SDK's static rest client through TwilioStubHttpClient,
 * which records each message it is asked to create. The test checks for one message per number,
 * each with the configured sender and the body, and for the mapped SUCCESS response.
 */
package com.brarivan.notification.client.twilio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;
import com.brarivan.notification.client.stubs.TwilioStubHttpClient;
import com.twilio.Twilio;
import com.twilio.http.TwilioRestClient;

import java.util.List;

import org.junit.jupiter.api.Test;

class TwilioClientTest {

    @Test
    void sendSmsCreatesOneMessagePerNumber() {
        var client = new TwilioClient("AC123", "token", "+15005550006");
        var twilioApi = new TwilioStubHttpClient("AC123", "token");
        // setRestClient changes static, process-wide Twilio state, so it must happen before
        // sendSms and it affects any later Twilio call in the same JVM. The sid and token match
        // what the client checks, which would otherwise answer 401.
        Twilio.setRestClient(new TwilioRestClient.Builder("AC123", "token").httpClient(twilioApi).build());

        SmsResponse response = client.sendSms(new SmsRequest("Hello there", List.of("+237690000001", "+237690000002")));

        assertEquals(List.of("+237690000001", "+237690000002"),
                twilioApi.getMessages().stream().map(message -> message.get("to")).toList());
        twilioApi.getMessages().forEach(message -> {
            assertEquals("+15005550006", message.get("from"));
            assertEquals("Hello there", message.get("body"));
        });
        assertEquals(SmsStatus.SUCCESS, response.getStatus());
        assertEquals(List.of("+237690000001", "+237690000002"), response.getPhoneNumberList());
    }
}
