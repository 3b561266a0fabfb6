/*
 * Tests MboaSmsClient against a MockRestServiceServer. One test pins the JSON body posted to the
 * sendsms path, carrying the credentials, the sender name and the numbers joined by commas, and
 * checks the mapped SUCCESS response. The other shows that a reply with success false becomes
 * FAILED.
 */
package com.brarivan.notification.client.mboasms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.brarivan.notification.client.mapper.MboaSmsMapperImpl;
import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

class MboaSmsClientTest {

    private final RestTemplate restTemplate = new RestTemplate();
    private final MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
    /**
     * The base URL already ends in /api; the expected URL below is that base plus /sendsms.
     */
    private final MboaSmsClient client = new MboaSmsClient(restTemplate, "http://mboasms.test/api",
            "user-1", "secret", "Brarivan", new MboaSmsMapperImpl());
    /**
     * Two numbers are used so the comma join is exercised: the list becomes
     * "237690000001,237690000002", with no spaces.
     */
    private final SmsRequest request = new SmsRequest("Hello there", List.of("237690000001", "237690000002"));

    @Test
    void sendSmsPostsCredentialsNumbersAndMessage() {
        server.expect(requestTo("http://mboasms.test/api/sendsms"))
                .andExpect(method(HttpMethod.POST))
                .andExpect(content().json("{\"user_id\": \"user-1\", \"password\": \"secret\", \"sender_name\": \"Brarivan\","
                        + " \"phone_str\": \"237690000001,237690000002\", \"message\": \"Hello there\"}", true))
                .andRespond(withSuccess("{\"success\": true, \"message\": \"sent\", \"data\": {\"credit_sms\": 8}}",
                        MediaType.APPLICATION_JSON));

        SmsResponse response = client.sendSms(request);

        server.verify();
        assertEquals(SmsStatus.SUCCESS, response.getStatus());
        // The reply carries no numbers, so the ones in the response must come from the request.
        assertEquals(request.getPhoneNumberList(), response.getPhoneNumberList());
        assertEquals("Hello there", response.getMessage());
    }

    @Test
    void sendSmsIsFailedWhenProviderAnswersNoSuccess() {
        // Only the URL is matched here, so this test covers the mapping of the reply alone.
        // withSuccess means HTTP 200, and the failure is signalled only by success false in the
        // body.
        server.expect(requestTo("http://mboasms.test/api/sendsms"))
                .andRespond(withSuccess("{\"success\": false, \"message\": \"Invalid credentials\"}",
                        MediaType.APPLICATION_JSON));

        assertEquals(SmsStatus.FAILED, client.sendSms(request).getStatus());
    }
}
