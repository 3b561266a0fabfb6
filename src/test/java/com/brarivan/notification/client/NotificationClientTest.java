/*
 * Tests NotificationClient against a MockRestServiceServer bound to the client's own RestTemplate,
 * so each exchange is checked and answered without a network. Each test declares the expected
 * POST, its path under the base URL and its exact JSON body, then calls the client. It then
 * verifies that every expectation was met and checks the mapped response.
 */
package com.brarivan.notification.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.brarivan.notification.client.model.enums.FcmStatus;
import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.NotificationClientRequest;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.NotificationClientResponse;
import com.brarivan.notification.client.model.response.SmsResponse;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

class NotificationClientTest {

    private final RestTemplate restTemplate = new RestTemplate();
    /**
     * Must wrap the same RestTemplate instance the client gets on the next line. JUnit builds a
     * fresh test instance per method by default, so expectations never leak from one test into the
     * other.
     */
    private final MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
    private final NotificationClient client = new NotificationClient(restTemplate, "http://notification.test");

    @Test
    void sendSmsPostsTheRequestToTheService() {
        server.expect(requestTo("http://notification.test/notification/sms/send"))
                .andExpect(method(HttpMethod.POST))
                .andExpect(content().json("{\"message\": \"Hello\", \"phoneNumberList\": [\"237690000001\"]}", true))
                .andRespond(withSuccess("{\"message\": \"Hello\", \"status\": \"SUCCESS\","
                        + " \"phoneNumberList\": [\"237690000001\"], \"debitedCount\": 1}", MediaType.APPLICATION_JSON));

        SmsResponse response = client.sendSms(new SmsRequest("Hello", List.of("237690000001")));

        // Fails if the expected request never arrived, even when the response checks below would
        // pass.
        server.verify();
        // Compares the whole object, so the test relies on SmsResponse equality over message,
        // status, numbers and the debitedCount of 1 taken from the reply.
        assertEquals(new SmsResponse("Hello", SmsStatus.SUCCESS, List.of("237690000001"), 1L), response);
    }

    @Test
    void sendNotificationToClientsPostsTitleMessageAndNumbers() {
        server.expect(requestTo("http://notification.test/notification/fcm/send"))
                .andExpect(method(HttpMethod.POST))
                .andExpect(content().json("{\"title\": \"News\", \"message\": \"Hello\","
                        + " \"phoneNumberList\": [\"237690000001\"]}", true))
                .andRespond(withSuccess("{\"title\": \"News\", \"message\": \"Hello\", \"status\": \"SUCCESS\","
                        + " \"phoneNumberList\": [\"237690000001\"]}", MediaType.APPLICATION_JSON));
        // A single number keeps the JSON array order fixed. A Set.of with several elements has no
        // set iteration order, and strict matching compares arrays in order.
        var request = NotificationClientRequest.builder().phoneNumberList(Set.of("237690000001")).build();
        request.setTitle("News");
        request.setMessage("Hello");

        NotificationClientResponse response = client.sendNotificationToClients(request);

        server.verify();
        assertEquals("News", response.getTitle());
        assertEquals("Hello", response.getMessage());
        assertEquals(FcmStatus.SUCCESS, response.getStatus());
        // The reply's phoneNumberList array comes back as a Set, so it is compared with a set
        // here.
        assertEquals(Set.of("237690000001"), response.getPhoneNumberList());
    }
}
