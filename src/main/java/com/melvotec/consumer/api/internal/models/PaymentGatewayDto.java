/*
 * Payment gateway entry: name is required and checked non-null in the constructor, while
 * client_api_key and config are strings that may be null; config is stored as text, with no
 * parsing here.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PaymentGatewayDto {
    public final String name;
    public final String clientApiKey;
    public final String config;
    public PaymentGatewayDto(@Json(name = "name") String name, @Json(name = "client_api_key") String clientApiKey, @Json(name = "config") String config) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.clientApiKey = clientApiKey;
        this.config = config;
    }


}
