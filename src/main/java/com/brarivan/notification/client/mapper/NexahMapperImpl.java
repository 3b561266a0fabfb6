/*
 * Spring component implementing the Nexah mapping by calling the interface's static helpers for
 * each field. A null reply maps to null; otherwise the status, recipients and debited units are
 * set.
 */
package com.brarivan.notification.client.mapper;

import com.brarivan.notification.client.model.response.SmsResponse;
import com.brarivan.notification.client.nexah.response.NexahResponse;

import org.springframework.stereotype.Component;

@Component
public class NexahMapperImpl implements NexahMapper{
    @Override
    public SmsResponse toSmsResponse(final NexahResponse nexahResponse) {
        if (nexahResponse == null) {
            return null;
        }

        SmsResponse.SmsResponseBuilder smsResponse = SmsResponse.builder();
        smsResponse.status(NexahMapper.getStatus(nexahResponse.getResponseMessage()));
        // getSms is read twice, once here and once below, and a null list makes either helper
        // throw NullPointerException.
        smsResponse.phoneNumberList(NexahMapper.getPhoneNumberList(nexahResponse.getSms()));
        smsResponse.debitedCount(NexahMapper.getDebitedCount(nexahResponse.getSms()));
        return smsResponse.build();
    }
}
