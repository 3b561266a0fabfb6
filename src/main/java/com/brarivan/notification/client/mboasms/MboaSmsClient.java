/*
 * Sends an SMS through the MboaSms provider. The generic request is mapped into the provider
 * format, the account credentials and sender name held by this instance are added, and the result
 * is POSTed as JSON to the provider's send path. The provider's reply is mapped back into the
 * generic response, and the recipients and message text are then copied over from the original
 * request.
 */
package com.brarivan.notification.client.mboasms;

import com.brarivan.common.client.rest.AbstractRestClient;
import com.brarivan.notification.client.mapper.MboaSmsMapper;
import com.brarivan.notification.client.mboasms.request.MboaSmsRequest;
import com.brarivan.notification.client.mboasms.response.MboaSmsResponse;
import com.brarivan.notification.client.model.SmsNotificationPattern;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class MboaSmsClient extends AbstractRestClient implements SmsNotificationPattern {

    /**
     * Fixed per instance and written into every outgoing request, since the mapper leaves these
     * fields unset.
     */
    private final String userId;
    private final String password;
    private final String senderName;
    private final MboaSmsMapper mboaSmsMapper;
    /**
     * With base URL B this builds "B/sendsms".
     */
    public static final String STRING_FORMAT_2_ARGS = "%s/%s";
    public static final String SEND_SMS_PATH = "sendsms";

    public MboaSmsClient(
            final RestTemplate restTemplate, final String baseUrl,
            final String userId, final String password,
            final String senderName, MboaSmsMapper mboaSmsMapper) {

        super(restTemplate, baseUrl);
        this.userId = userId;
        this.password = password;
        this.senderName = senderName;
        this.mboaSmsMapper = mboaSmsMapper;
    }

    @Override
    public SmsResponse sendSms(SmsRequest smsRequest) {
        var url = String.format(STRING_FORMAT_2_ARGS, getBaseUrl(), SEND_SMS_PATH);
        var headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);

        // The mapper returns null only for a null request, so a null smsRequest fails at the next
        // line.
        MboaSmsRequest mboaSmsRequest = mboaSmsMapper.toMboaSmsRequest(smsRequest);
        // Set after mapping because the mapper copies only phone numbers and message.
        mboaSmsRequest.setUserId(userId);
        mboaSmsRequest.setPassword(password);
        mboaSmsRequest.setSenderName(senderName);

        HttpEntity<MboaSmsRequest> requestEntity = new HttpEntity<>(mboaSmsRequest, headers);

        MboaSmsResponse mboaSmsResponse = getRestTemplate().exchange(
                url, HttpMethod.POST, requestEntity, MboaSmsResponse.class)
                .getBody();

        // The mapper fills only status and message from the provider reply.
        SmsResponse smsResponse = mboaSmsMapper.toSmsResponse(mboaSmsResponse);
        // Both values are taken from the outgoing request, so the returned message is the text
        // that was sent and replaces the provider's message set by the mapper.
        smsResponse.setPhoneNumberList(smsRequest.getPhoneNumberList());
        smsResponse.setMessage(smsRequest.getMessage());

        return smsResponse;
    }
}
