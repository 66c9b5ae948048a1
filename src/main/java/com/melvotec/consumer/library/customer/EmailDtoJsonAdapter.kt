/*
 * Reads and writes EmailDto as a JSON object whose only key, "address", must hold a non-null
 * string. fromJson scans all keys, skipping unknown ones, and fails if "address" is null or never
 * appears. toJson writes exactly that one key. String values pass through the String adapter
 * obtained from Moshi at construction.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for EmailDto
 * Auto-generated from @JsonClass
 */
class EmailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.EmailDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.EmailDto {
        val addressJsonName = "address"

        var address_fieldSet = false
        var address_property: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address_property = stringAdapter.fromJson(reader)
                    if (address_property == null) {
                        throw Util.unexpectedNull("address", addressJsonName, reader)
                    }
                    address_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key,
                    // whatever the unknown value is, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!(address_fieldSet)) {
            throw Util.missingProperty("address", addressJsonName, reader)
        }

        return com.melvotec.consumer.library.customer.EmailDto(address = address_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.EmailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is the exact length of "GeneratedJsonAdapter(EmailDto)": 21 for the prefix,
        // 8 for the name and 1 for the parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("EmailDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
}
