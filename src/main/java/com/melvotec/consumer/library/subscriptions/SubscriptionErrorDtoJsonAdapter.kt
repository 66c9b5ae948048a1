/*
 * Reads and writes SubscriptionErrorDto, whose only property is the nullable error string. An
 * object without that key, or with it set to null, still yields a DTO whose error is null. So
 * fromJson never throws over a missing or null error.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionErrorDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "error")

    override fun fromJson(reader: JsonReader): SubscriptionErrorDto {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Every key other than error is skipped, so an empty object {} or one with
                    // extra fields also parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionErrorDto(
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 = 21 + 20 characters of class name + 1 closing parenthesis.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("SubscriptionErrorDto")
            .append(')')
            .toString()
    }
}
