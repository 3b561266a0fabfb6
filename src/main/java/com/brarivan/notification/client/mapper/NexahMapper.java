/*
 * MapStruct contract that turns the Nexah provider's reply into the generic SmsResponse. The
 * single sms list is read twice, once for the recipients and once for the total units debited, and
 * the response message string decides the status.
 */
package com.brarivan.notification.client.mapper;

import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.response.SmsResponse;
import com.brarivan.notification.client.nexah.response.NexahResponse;
import com.brarivan.notification.client.nexah.response.NexahResponseData;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

@Mapper(componentModel = "spring")
public interface NexahMapper {

    @Mappings({
            // One source list feeds two targets, each through its own named helper.
            @Mapping(source = "responseMessage", target = "status", qualifiedByName = "getStatus"),
            @Mapping(source = "sms", target = "phoneNumberList", qualifiedByName = "getPhoneNumberList"),
            @Mapping(source = "sms", target = "debitedCount", qualifiedByName = "getDebitedCount")
    })
    SmsResponse toSmsResponse(NexahResponse nexahResponse);

    @Named("getStatus")
    static SmsStatus getStatus(final String responseMessage) {
        // Compared ignoring case, so "Success" or "SUCCESS" give SUCCESS and any other text gives
        // FAILED; a null message throws NullPointerException.
        return responseMessage.equalsIgnoreCase("success") ? SmsStatus.SUCCESS : SmsStatus.FAILED;
    }

    @Named("getPhoneNumberList")
    static List<String> getPhoneNumberList(List<NexahResponseData> sms) {
        // Keeps the order of the entries and returns an unmodifiable list.
        return sms.stream().map(NexahResponseData::getMobileNumber).toList();
    }

    @Named("getDebitedCount")
    static Long getDebitedCount(List<NexahResponseData> sms) {
        // Adds the units of all entries, e.g. entries with 2 and 3 units give 5; an empty list
        // gives 0.
        return sms.stream().mapToLong(NexahResponseData::getTotalSmsUnit).sum();
    }
}
