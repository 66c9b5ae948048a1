/*
 * Converts SubscribeRequest to and from JSON. fromJson reads the object once and stores each known
 * value in a nullable local, rejecting nulls for the five required fields. After the object closes
 * it checks those five in declaration order and throws for the first one missing. discountId is
 * the only optional key. toJson writes all six keys in a fixed order, using the JSON names where
 * they differ from the property names.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

public class SubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeRequest>() {
    /**
     * Indices 0 to 5 follow this order and must match the when branches; "discountId" and
     * "isTrial" are the JSON keys for campaignId and isFreeTrial.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("planId", "pspSdkData",
            "country", "billingAddress", "discountId","isTrial")

    /**
     * Shared by the three required text fields: planId, pspSdkData and country.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "planId")

    public val addressAdapter: JsonAdapter<SubscriptionAddressDto> =
            moshi.adapter(SubscriptionAddressDto::class.java, emptySet(), "billingAddress")

    /**
     * Looked up for the same String type as stringAdapter but typed String?, because discountId
     * may be absent; its result is not null-checked.
     */
    public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "campaignId")

    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFreeTrial")

    /**
     * Declared nullable, yet every path returns a built request or throws.
     */
    public override fun fromJson(reader: JsonReader): SubscribeRequest? {
        var planId: String? = null
        var pspSdkData: String? = null
        var country: String? = null
        var billingAddress: SubscriptionAddressDto? = null
        var campaignId: String? = null
        var isFreeTrial: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    planId = this.stringAdapter.fromJson(reader)
                    if (planId == null) {
                        throw Util.unexpectedNull("planId", "planId", reader)
                    }
                }
                1 -> {
                    pspSdkData = this.stringAdapter.fromJson(reader)
                    if (pspSdkData == null) {
                        throw Util.unexpectedNull("pspSdkData", "pspSdkData", reader)
                    }
                }
                2 -> {
                    country = this.stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }
                3 -> {
                    billingAddress = this.addressAdapter.fromJson(reader)
                    if (billingAddress == null) {
                        throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
                    }
                }
                // No null check here, so a missing or null discountId leaves campaignId null.
                4 -> campaignId = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    isFreeTrial = this.booleanAdapter.fromJson(reader)
                    if (isFreeTrial == null) {
                        // Errors name the property first and the JSON key second, here isFreeTrial
                        // and isTrial.
                        throw Util.unexpectedNull("isFreeTrial", "isTrial", reader)
                    }
                }
            }
        }

        reader.endObject()
        // The checks run in order, so only the first missing field is reported; for example
        // {"country":"X"} fails on planId even though three other required fields are also absent.
        if (planId == null) {
            throw Util.missingProperty("planId", "planId", reader)
        } else if (pspSdkData == null) {
            throw Util.missingProperty("pspSdkData", "pspSdkData", reader)
        } else if (country == null) {
            throw Util.missingProperty("country", "country", reader)
        } else if (billingAddress == null) {
            throw Util.missingProperty("billingAddress", "billingAddress", reader)
        } else if (isFreeTrial == null) {
            throw Util.missingProperty("isFreeTrial", "isTrial", reader)
        } else {
            // Reached only when all five required locals are non-null.
            val result = SubscribeRequest(planId, pspSdkData, country, billingAddress, campaignId,
                    isFreeTrial)
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value: SubscribeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("planId")
            this.stringAdapter.toJson(writer, value.planId)
            writer.name("pspSdkData")
            this.stringAdapter.toJson(writer, value.pspSdkData)
            writer.name("country")
            this.stringAdapter.toJson(writer, value.country)
            writer.name("billingAddress")
            this.addressAdapter.toJson(writer, value.billingAddress)
            // The property campaignId is written under its JSON key.
            writer.name("discountId")
            this.nullableStringAdapter.toJson(writer, value.campaignId)
            writer.name("isTrial")
            this.booleanAdapter.toJson(writer, value.isFreeTrial)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 38 is the length of the literal below: 21 characters of prefix and bracket, 16 of type
        // name and 1 closing bracket.
        val capacity = 38
        val description = ScaleUpdater.buildString(capacity,
                "GeneratedJsonAdapter(SubscribeRequest)")
        return description
    }
}
