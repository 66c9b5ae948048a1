/*
 * Translates PhoneNumberDto to and from a JSON object with two required string keys, "number" and
 * "countryCode". fromJson keeps a value and a seen-flag per key, rejects a JSON null at once and
 * skips keys it does not know. After closing the object it checks the flags before building the
 * DTO. Both fields use one String adapter obtained from Moshi when the adapter is created, and
 * toJson writes "number" first, then "countryCode".
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for PhoneNumberDto
 * Auto-generated from @JsonClass
 */
class PhoneNumberDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.PhoneNumberDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.PhoneNumberDto {
        val numberJsonName = "number"
        val countryCodeJsonName = "countryCode"

        var number_fieldSet = false
        var number_property: String? = null

        var countryCode_fieldSet = false
        var countryCode_property: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is "number" and 1 is "countryCode", as ordered in options; input order does not
            // matter, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    number_property = stringAdapter.fromJson(reader)
                    if (number_property == null) {
                        throw Util.unexpectedNull("number", numberJsonName, reader)
                    }
                    number_fieldSet = true
                }
                1 -> {
                    countryCode_property = stringAdapter.fromJson(reader)
                    if (countryCode_property == null) {
                        throw Util.unexpectedNull("countryCode", countryCodeJsonName, reader)
                    }
                    countryCode_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Number is verified before countryCode, so {} reports "number" as missing.
        if (!(number_fieldSet)) {
            throw Util.missingProperty("number", numberJsonName, reader)
        }

        if (!(countryCode_fieldSet)) {
            throw Util.missingProperty("countryCode", countryCodeJsonName, reader)
        }

        // Both !! hold because each flag is set only after its value passed the null check.
        return com.melvotec.consumer.library.customer.PhoneNumberDto(number = number_property!!, countryCode = countryCode_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.PhoneNumberDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 = 21 + 14 + 1: the prefix, "PhoneNumberDto" and the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PhoneNumberDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("number", "countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")
}
