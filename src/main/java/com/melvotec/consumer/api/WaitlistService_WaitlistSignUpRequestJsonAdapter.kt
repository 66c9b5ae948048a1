/*
 * Moshi adapter for WaitlistService.WaitlistSignUpRequest, which has five required String keys:
 * email, post_code, country_code, city and address. fromJson fills nullable locals in any key
 * order, skips unknown keys and constructs the request only after endObject. toJson writes the
 * five keys back in options order, mapping the camelCase properties to snake_case names.
 */
package com.melvotec.consumer.api

import com.melvotec.consumer.api.WaitlistService.WaitlistSignUpRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WaitlistService_WaitlistSignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WaitlistSignUpRequest>(){
    /**
     * Positions 0 to 4 in this list are the values selectName returns, so reordering this list
     * requires reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "post_code",
            "country_code", "city", "address")

    /**
     * This adapter is shared by all five properties, even though it is looked up with the name
     * email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 59: 21 + 37 for WaitlistService.WaitlistSignUpRequest + 1.
     */
    public override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(" + "WaitlistService.WaitlistSignUpRequest" + ")") }

    public override fun fromJson(reader: JsonReader): WaitlistSignUpRequest {
        var email: String? = null
        var postCode: String? = null
        var countryCode: String? = null
        var city: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                // post_code in the JSON fills postCode, and a JSON null here fails with both names
                // in the error.
                1 -> postCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postCode", "post_code",
                        reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode",
                        "country_code", reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
                4 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in property order: a body with only email and city fails on postCode first,
        // before countryCode and address are checked.
        return WaitlistSignUpRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            postCode = postCode ?: throw missingProperty("postCode", "post_code", reader),
            countryCode = countryCode ?: throw missingProperty("countryCode", "country_code", reader),
            city = city ?: throw missingProperty("city", "city", reader),
            address = address ?: throw missingProperty("address", "address", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WaitlistSignUpRequest?) {
        // The null check comes before beginObject, so nothing is written for a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("post_code")
        stringAdapter.toJson(writer, value_.postCode)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
