/*
 * Parses and writes LoginResponseDataDto as a JSON object whose required "token" key holds a
 * non-null string. fromJson loops over the keys, storing the token and marking it seen, and skips
 * everything else. After closing the object it throws if the token never appeared, while a JSON
 * null for the token throws at once. toJson emits exactly one "token" entry and rejects a null DTO
 * unless the adapter is wrapped with nullSafe().
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for LoginResponseDataDto
 * Auto-generated from @JsonClass
 */
class LoginResponseDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.LoginResponseDataDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.LoginResponseDataDto {
        val tokenJsonName = "token"

        var token_fieldSet = false
        var token_property: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token_property = stringAdapter.fromJson(reader)
                    // Null is rejected here, before token_fieldSet is set, which is what lets the
                    // final token_property!! rely on the flag alone.
                    if (token_property == null) {
                        throw Util.unexpectedNull("token", tokenJsonName, reader)
                    }
                    token_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!(token_fieldSet)) {
            throw Util.missingProperty("token", tokenJsonName, reader)
        }

        return com.melvotec.consumer.library.customer.LoginResponseDataDto(token = token_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.LoginResponseDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is exactly 21 + 20 + 1: the lengths of the prefix, of "LoginResponseDataDto" and of
        // the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("LoginResponseDataDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
}
