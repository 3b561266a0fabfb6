// Stand-in, for tries and the example only: a small HTTP server on 127.0.0.1 that replaces the MboaSMS API,
// the Nexah API and the notification service, none of which can be reached here. It holds one account
// (user, password and an SMS credit) and answers from what each request carries.
package com.brarivan.notification.client.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderStubServer {

    private static final int SMS_PART_LENGTH = 160;

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final String user;
    private final String password;
    private long credits;
    private HttpServer server;

    public ProviderStubServer(final String user, final String password, final long credits) {
        this.user = user;
        this.password = password;
        this.credits = credits;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mboasms/sendsms", exchange -> answer(exchange, mboaSms(read(exchange))));
        server.createContext("/nexah/sendsms", exchange -> answer(exchange, nexah(query(exchange))));
        server.createContext("/notification/sms/send", exchange -> answer(exchange, notificationSms(read(exchange))));
        server.createContext("/notification/fcm/send", exchange -> answer(exchange, notificationFcm(read(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized ObjectNode mboaSms(final JsonNode request) {
        List<String> numbers = List.of(request.path("phone_str").asText().split(","));
        log("mboasms", request.path("sender_name").asText(), numbers, request.path("message").asText());
        ObjectNode response = objectMapper.createObjectNode();
        if (!user.equals(request.path("user_id").asText()) || !password.equals(request.path("password").asText())) {
            return response.put("success", false).put("message", "Wrong user_id or password");
        }
        credits -= numbers.size();
        response.put("success", true).put("message", numbers.size() + " sms sent");
        response.putObject("data").put("credit_sms", credits);
        return response;
    }

    private synchronized ObjectNode nexah(final Map<String, String> query) {
        List<String> numbers = List.of(query.getOrDefault("mobiles", "").split(","));
        String text = query.getOrDefault("sms", "");
        log("nexah", query.get("senderid"), numbers, text);
        ObjectNode response = objectMapper.createObjectNode();
        var sms = response.putArray("sms");
        if (!user.equals(query.get("user")) || !password.equals(query.get("password"))) {
            return response.put("responsemessage", "Wrong user or password");
        }
        long parts = Math.max(1, (text.length() + SMS_PART_LENGTH - 1) / SMS_PART_LENGTH);
        for (String number : numbers) {
            credits -= parts;
            sms.addObject().put("mobileno", number).put("status", "success")
                    .put("total_sms_unit", parts).put("balance", credits);
        }
        return response.put("responsemessage", "success");
    }

    private ObjectNode notificationSms(final JsonNode request) {
        log("notification sms", "-", request.path("phoneNumberList").toString(), request.path("message").asText());
        ObjectNode response = objectMapper.createObjectNode().put("status", "SUCCESS")
                .put("message", request.path("message").asText());
        response.set("phoneNumberList", request.path("phoneNumberList"));
        return response;
    }

    private ObjectNode notificationFcm(final JsonNode request) {
        log("notification fcm", "-", request.path("phoneNumberList").toString(),
                request.path("title").asText() + ": " + request.path("message").asText());
        ObjectNode response = objectMapper.createObjectNode().put("status", "SUCCESS")
                .put("title", request.path("title").asText()).put("message", request.path("message").asText());
        response.set("phoneNumberList", request.path("phoneNumberList"));
        return response;
    }

    private void log(final String service, final String sender, final Object numbers, final String text) {
        System.out.printf("[stub %s] sender=%s numbers=%s text=\"%s\"%n", service, sender, numbers, text);
    }

    private JsonNode read(final HttpExchange exchange) throws IOException {
        return objectMapper.readTree(exchange.getRequestBody());
    }

    private Map<String, String> query(final HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void answer(final HttpExchange exchange, final JsonNode response) throws IOException {
        byte[] body = objectMapper.writeValueAsBytes(response);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
