/*
 * Moshi adapter for UserService.ResetPasswordRequest, whose only key, email, is required. fromJson
 * skips unknown keys and fails on a null or absent email, while toJson writes the single key.
 */
package com.melvotec.consumer.api

import com.melvotec.consumer.api.UserService.ResetPasswordRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserService_ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 54: 21 + 32 for UserService.ResetPasswordRequest + 1.
     */
    public override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(" + "UserService.ResetPasswordRequest" + ")") }

    public override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated email key keeps the last value, and any other name returns -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"email":null} fails earlier in unexpectedNull, while {} reaches this point and fails in
        // missingProperty.
        return ResetPasswordRequest(
            email = email ?: throw missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        // Null is refused before beginObject, so no partial object is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
