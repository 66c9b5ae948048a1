/*
 * Reads and writes OrderAlreadyExistsOrderIdWrapper as a JSON object with a single required key,
 * id. The value is read into a local and used to build the wrapper after the object closes.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderAlreadyExistsOrderIdWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderAlreadyExistsOrderIdWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OrderAlreadyExistsOrderIdWrapper {
        // Holds the id value and stays null until the id key is read.
        var order: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for id throws here with the JSON path, separately from the
                    // missing-key error below.
                    order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws if the object had no id key, for example {} or {"other":1}.
        return OrderAlreadyExistsOrderIdWrapper(
            id = order ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderAlreadyExistsOrderIdWrapper?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 54 is the label's exact length: 21 for the prefix, 32 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("OrderAlreadyExistsOrderIdWrapper").append(')')
    }
}
