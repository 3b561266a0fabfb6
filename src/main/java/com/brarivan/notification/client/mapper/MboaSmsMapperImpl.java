/*
 * Spring component implementing the MboaSms mapping with the interface's static helpers. Each
 * method returns null for null input and otherwise copies two fields through the Lombok builders.
 */
package com.brarivan.notification.client.mapper;

import com.brarivan.notification.client.mboasms.request.MboaSmsRequest;
import com.brarivan.notification.client.mboasms.response.MboaSmsResponse;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

import org.springframework.stereotype.Component;

@Component
public class MboaSmsMapperImpl implements MboaSmsMapper {

    public MboaSmsRequest toMboaSmsRequest(final SmsRequest smsRequest) {
        // A null request maps to null, not to an empty provider request.
        if (smsRequest == null) {
            return null;
        } else {
            var mboaSmsRequest = MboaSmsRequest.builder();
            // Only phoneNumbers and message are set here; userId, password and senderName stay
            // null and must be filled in by the caller before sending.
            mboaSmsRequest.phoneNumbers(MboaSmsMapper.getPhoneNumbers(smsRequest.getPhoneNumberList()));
            mboaSmsRequest.message(smsRequest.getMessage());
            return mboaSmsRequest.build();
        }
    }

    public SmsResponse toSmsResponse(final MboaSmsResponse mboaSmsResponse) {
        if (mboaSmsResponse == null) {
            return null;
        } else {
            var smsResponse = SmsResponse.builder();
            // Only status and message are filled; phoneNumberList and debitedCount stay unset in
            // the result.
            smsResponse.status(MboaSmsMapper.getStatus(mboaSmsResponse.isSuccess()));
            smsResponse.message(mboaSmsResponse.getMessage());
            return smsResponse.build();
        }
    }
}
