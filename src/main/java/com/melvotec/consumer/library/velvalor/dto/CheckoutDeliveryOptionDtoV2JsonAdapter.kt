/*
 * Converts between JSON objects with the keys title, subtitle and state and
 * CheckoutDeliveryOptionDtoV2 values. fromJson reads the keys in any order into local variables
 * and builds the object only after the closing brace is consumed, so absent required fields are
 * detected only after the whole object is read. toJson writes all three keys in a fixed order
 * through the same String adapters, which are resolved once in the constructor.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutDeliveryOptionDtoV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryOptionDtoV2>() {
    /**
     * The order must match the when branches in fromJson: selectName returns 0 for title, 1 for
     * subtitle, 2 for state, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "state")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "subtitle")

    /**
     * The capacity of 49 is exactly the result length: 21 characters of prefix, 27 for the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CheckoutDeliveryOptionDtoV2").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionDtoV2 {
        var title: String? = null
        var subtitle: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                // The state field reuses the title adapter because both are non-null strings.
                2 -> state = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutDeliveryOptionDtoV2(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDeliveryOptionDtoV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("state")
        titleAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
