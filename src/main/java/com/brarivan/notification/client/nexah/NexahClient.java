/*
 * Sends an SMS through the Nexah HTTP API with a single GET to the base URL plus /sendsms,
 * carrying the credentials, sender id, recipients and text as query parameters. The JSON reply is
 * then mapped into the provider-neutral SmsResponse. Credentials and sender id are fixed per
 * instance, while the transport and base URL come from the parent class.
 */
package com.brarivan.notification.client.nexah;

import com.brarivan.common.client.rest.AbstractRestClient;
import com.brarivan.notification.client.mapper.NexahMapper;
import com.brarivan.notification.client.model.SmsNotificationPattern;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;
import com.brarivan.notification.client.nexah.response.NexahResponse;

import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class NexahClient extends AbstractRestClient implements SmsNotificationPattern {
    private final String user;
    private final String password;
    private final String senderId;
    private final NexahMapper nexahMapper;

    public static final String STRING_FORMAT_2_ARGS = "%s/%s";
    public static final String SEND_SMS_PATH = "sendsms";

    public NexahClient(final RestTemplate restTemplate, final String baseUrl, final String user,
                       final String password, final String senderId, NexahMapper nexahMapper) {
        super(restTemplate, baseUrl);
        this.user = user;
        this.password = password;
        this.senderId = senderId;
        this.nexahMapper = nexahMapper;
    }

    @Override
    public SmsResponse sendSms(SmsRequest smsRequest) {
        String url = String.format(STRING_FORMAT_2_ARGS, getBaseUrl(), SEND_SMS_PATH);
        // Nexah takes all recipients in one parameter, so ["111","222"] becomes "111,222"; an
        // empty list yields an empty mobiles value.
        String phoneNumbers = String.join(",", smsRequest.getPhoneNumberList());

        // Values stay as placeholders until buildAndExpand fills them, so encode() percent-encodes
        // them strictly and an '&' or '+' in the password or text cannot break the query.
        UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(url)
                .queryParam("user", "{user}")
                .queryParam("password", "{password}")
                .queryParam("senderid", "{senderid}")
                .queryParam("mobiles", "{mobiles}")
                .queryParam("sms", "{sms}");

        NexahResponse nexahResponse = getRestTemplate()
                .getForObject(builder.encode().buildAndExpand(this.user, this.password, this.senderId,
                        phoneNumbers, smsRequest.getMessage()).toUri(), NexahResponse.class);

        SmsResponse smsResponse = nexahMapper.toSmsResponse(nexahResponse);
        // The Nexah reply carries no message text, so the sent text is copied from the request.
        smsResponse.setMessage(smsRequest.getMessage());
        return smsResponse;
    }
}
