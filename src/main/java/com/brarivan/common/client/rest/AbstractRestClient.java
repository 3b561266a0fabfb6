/*
 * Base for REST clients; Lombok builds a protected constructor taking the RestTemplate and base
 * URL, and adds a getter for each.
 */
package com.brarivan.common.client.rest;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.web.client.RestTemplate;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class AbstractRestClient {

    private final RestTemplate restTemplate;
    private final String baseUrl;
}
