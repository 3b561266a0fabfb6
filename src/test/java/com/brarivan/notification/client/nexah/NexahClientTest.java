/*
 * Tests NexahClient against a MockRestServiceServer; the expectations show it sending a GET with
 * every field in the query string. The first test decodes the raw query as a server would and
 * compares each value with what was given, using a password and text full of reserved characters.
 * It then checks that the per-number units in the reply are summed into the debited count. The
 * second test shows that any responsemessage other than success yields FAILED.
 */
package com.brarivan.notification.client.nexah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.brarivan.notification.client.mapper.NexahMapperImpl;
import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

class NexahClientTest {

    private final RestTemplate restTemplate = new RestTemplate();
    private final MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
    private final NexahClient client = new NexahClient(restTemplate, "http://nexah.test/api",
            "user-1", "p&ss", "Brarivan", new NexahMapperImpl());

    @Test
    void sendSmsSendsEachQueryValueAsGivenAndMapsTheAnswer() {
        // Each of '&', '%' and '+' changes meaning in a query string, so the round trip below
        // passes only if the client encodes every one as data.
        String text = "Meeting at 10 & bring 100% + focus";
        server.expect(request -> {
                    // Splits off the query so that only the path is compared.
                    assertEquals("http://nexah.test/api/sendsms", request.getURI().toString().split("\\?")[0]);
                    // decoded as a server decodes a query string
                    Map<String, String> query = Arrays.stream(request.getURI().getRawQuery().split("&"))
                            .map(pair -> pair.split("=", 2))
                            .collect(Collectors.toMap(pair -> pair[0],
                                    pair -> URLDecoder.decode(pair[1], StandardCharsets.UTF_8)));
                    assertEquals(Map.of("user", "user-1", "password", "p&ss", "senderid", "Brarivan",
                            "mobiles", "+237690000001,237690000002", "sms", text), query);
                })
                .andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("{\"responsemessage\": \"success\", \"sms\": ["
                        + "{\"mobileno\": \"+237690000001\", \"status\": \"success\", \"total_sms_unit\": 1, \"balance\": 9},"
                        + "{\"mobileno\": \"237690000002\", \"status\": \"success\", \"total_sms_unit\": 2, \"balance\": 7}]}",
                        MediaType.APPLICATION_JSON));

        SmsResponse response = client.sendSms(new SmsRequest(text, List.of("+237690000001", "237690000002")));

        server.verify();
        assertEquals(SmsStatus.SUCCESS, response.getStatus());
        assertEquals(List.of("+237690000001", "237690000002"), response.getPhoneNumberList());
        // 3 is the sum of total_sms_unit over the two entries, 1 + 2; the balance values are not
        // checked.
        assertEquals(3L, response.getDebitedCount());
        assertEquals(text, response.getMessage());
    }

    @Test
    void sendSmsIsFailedWhenProviderAnswersOtherThanSuccess() {
        // Only the method is matched; the reply is still HTTP 200 with an empty sms array, so the
        // failure comes from responsemessage alone.
        server.expect(method(HttpMethod.GET))
                .andRespond(withSuccess("{\"responsemessage\": \"Invalid login\", \"sms\": []}",
                        MediaType.APPLICATION_JSON));

        SmsResponse response = client.sendSms(new SmsRequest("Hi", List.of("237690000001")));

        assertEquals(SmsStatus.FAILED, response.getStatus());
    }
}
