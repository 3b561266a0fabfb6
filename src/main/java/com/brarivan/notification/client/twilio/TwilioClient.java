/*
 * Sends the same SMS to each recipient through the Twilio SDK, one message per phone number, from
 * the account number given at construction.
 */
package com.brarivan.notification.client.twilio;

import com.brarivan.notification.client.model.SmsNotificationPattern;
import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;
import com.twilio.Twilio;
import com.twilio.rest.api.v2010.account.Message;
import com.twilio.type.PhoneNumber;

public class TwilioClient implements SmsNotificationPattern {
    private final String twilioPhoneNumber;

    public TwilioClient(final String accountSid, final String authToken, final String twilioPhoneNumber) {
        this.twilioPhoneNumber = twilioPhoneNumber;
        // Twilio.init sets the SDK's static, process-wide credentials, so a later TwilioClient
        // with other credentials replaces them for every instance.
        Twilio.init(accountSid, authToken);
    }

    @Override
    public SmsResponse sendSms(SmsRequest smsRequest) {

        // Sends in list order; an exception from any create() leaves earlier messages already
        // sent.
        smsRequest.getPhoneNumberList().forEach(phone ->
                Message.creator(new PhoneNumber(phone), new PhoneNumber(this.twilioPhoneNumber), smsRequest.getMessage())
                        .create()
        );
        // SUCCESS is returned whenever no call threw, including for an empty list.
        return new SmsResponse(smsRequest.getMessage(), SmsStatus.SUCCESS, smsRequest.getPhoneNumberList(), null);
    }
}
