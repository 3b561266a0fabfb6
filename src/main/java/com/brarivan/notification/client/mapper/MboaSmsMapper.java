/*
 * MapStruct contract that converts between the generic SMS request and response models and the
 * MboaSms provider's format. The static helpers are picked through qualifiedByName to convert
 * fields whose types differ.
 */
package com.brarivan.notification.client.mapper;

import com.brarivan.notification.client.mboasms.request.MboaSmsRequest;
import com.brarivan.notification.client.mboasms.response.MboaSmsResponse;
import com.brarivan.notification.client.model.enums.SmsStatus;
import com.brarivan.notification.client.model.request.SmsRequest;
import com.brarivan.notification.client.model.response.SmsResponse;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

@Mapper(componentModel = "spring")
public interface MboaSmsMapper {

    /**
     * The generic list of numbers becomes a single string through getPhoneNumbers.
     */
    @Mapping(source = "phoneNumberList", target = "phoneNumbers", qualifiedByName = "getPhoneNumbers")
    MboaSmsRequest toMboaSmsRequest(SmsRequest smsRequest);

    /**
     * The provider's boolean success flag becomes the status enum through getStatus.
     */
    @Mapping(source = "success", target = "status", qualifiedByName = "getStatus")
    SmsResponse toSmsResponse(MboaSmsResponse mboaSmsResponse);

    @Named("getStatus")
    static SmsStatus getStatus(boolean success) {
         return success ? SmsStatus.SUCCESS : SmsStatus.FAILED;
    }

    @Named("getPhoneNumbers")
    static String getPhoneNumbers(List<String> phoneNumberList) {
        // Joins with commas and no spaces, e.g. ["a", "b"] gives "a,b" and an empty list gives an
        // empty string; a null list throws NullPointerException.
        return String.join(",", phoneNumberList);
    }
}
