/*
 * Reads and writes CartOrderDto with one nullable string adapter for both keys. Neither field is
 * checked, so an empty object {} yields an order whose id and state are both null, and a duplicate
 * key keeps its last value.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CartOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")


    override fun fromJson(reader: JsonReader): CartOrderDto {
        var id: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here; index 0 is id and 1 is state, matching the option order.
                0 -> id = stringAdapter.fromJson(reader)

                1 -> state = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartOrderDto(
            id = id,
            state = state
        )
    }

    override fun toJson(writer: JsonWriter, value: CartOrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go straight to the string adapter, so the writer's serializeNulls setting
        // decides whether a null id or state is written as null or left out.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartOrderDto)"
}
