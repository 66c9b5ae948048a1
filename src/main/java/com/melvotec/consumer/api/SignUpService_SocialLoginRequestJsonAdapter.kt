/*
 * Moshi adapter for SignUpService.SocialLoginRequest with the three required keys first_name,
 * last_name and nonce. fromJson reads keys in any order into nullable locals, skips unknown ones
 * and builds the request after the object ends. toJson writes the keys in a fixed order.
 */
package com.melvotec.consumer.api

import com.melvotec.consumer.api.SignUpService.SocialLoginRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SignUpService_SocialLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "nonce")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Capacity 54 matches the label: 21 + 32 for SignUpService.SocialLoginRequest + 1.
     */
    public override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(" + "SignUpService.SocialLoginRequest" + ")") }

    public override fun fromJson(reader: JsonReader): SocialLoginRequest {
        var firstName: String? = null
        var lastName: String? = null
        var nonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the options order. For {"nonce":"n","first_name":"A"},
            // nonce lands in branch 2 and first_name in branch 0, whatever their order in the
            // input.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName", "last_name", reader)
                2 -> nonce = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nonce", "nonce", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject. With last_name absent, as in that example,
        // missingProperty reports lastName with JSON name last_name and throws JsonDataException.
        return SocialLoginRequest(
            firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
            nonce = nonce ?: throw missingProperty("nonce", "nonce", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SocialLoginRequest?) {
        // A null value is rejected before any output is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }
}
