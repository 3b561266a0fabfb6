// Stand-in, for tries and the example only: replaces the Twilio REST API inside the process, as the
// com.twilio.http.HttpClient that a TwilioRestClient hands its requests to. It holds one account and
// answers a message resource made from each posted message, keeping the messages it made.
package com.brarivan.notification.client.stubs;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.twilio.http.HttpClient;
import com.twilio.http.HttpMethod;
import com.twilio.http.Request;
import com.twilio.http.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TwilioStubHttpClient extends HttpClient {

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final String accountSid;
    private final String authToken;
    private final List<Map<String, String>> messages = new ArrayList<>();

    public TwilioStubHttpClient(final String accountSid, final String authToken) {
        this.accountSid = accountSid;
        this.authToken = authToken;
    }

    public List<Map<String, String>> getMessages() {
        return messages;
    }

    @Override
    public synchronized Response makeRequest(final Request request) {
        if (!accountSid.equals(request.getUsername()) || !authToken.equals(request.getPassword())) {
            return new Response("{\"code\": 20003, \"message\": \"Authenticate\", \"status\": 401}", 401);
        }
        // Only a POST that creates a message is served, while Twilio also answers GETs on its
        // message resources.
        if (request.getMethod() != HttpMethod.POST
                || !request.getUrl().endsWith("/Accounts/" + accountSid + "/Messages.json")) {
            return new Response("{\"code\": 20404, \"message\": \"Not found\", \"status\": 404}", 404);
        }
        // The answer carries six fields, fewer than Twilio's message resource. A missing To is
        // kept here as null, where Twilio rejects the request with a 400 error.
        Map<String, String> message = new LinkedHashMap<>();
        message.put("sid", String.format("SM%032x", messages.size() + 1));
        message.put("account_sid", accountSid);
        message.put("to", param(request, "To"));
        message.put("from", param(request, "From"));
        message.put("body", param(request, "Body"));
        message.put("status", "queued");
        messages.add(message);
        System.out.printf("[stub twilio] from=%s to=%s text=\"%s\"%n",
                message.get("from"), message.get("to"), message.get("body"));
        try {
            return new Response(objectMapper.writeValueAsString(message), 201);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String param(final Request request, final String name) {
        return request.getPostParams().getOrDefault(name, List.of()).stream().findFirst().orElse(null);
    }
}
