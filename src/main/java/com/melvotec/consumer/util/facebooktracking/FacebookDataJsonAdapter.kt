/*
 * Converts FacebookData to and from JSON objects keyed id, quantity and item_price. fromJson reads
 * the keys in any order into nullable locals and builds the object only after endObject. A key
 * that is null or missing ends in an exception. toJson writes the three keys in fixed order,
 * mapping the price property back to item_price.
 */
package com.melvotec.consumer.util.facebooktracking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacebookDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookData>() {

    /**
     * Indices 0 to 2 in the when below follow this order. The third entry is the JSON key
     * item_price, not the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "quantity",
        "item_price"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "quantity"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "price"
    )

    override fun fromJson(reader: JsonReader): FacebookData {
        var id: String? = null
        var quantity: Long? = null
        var price: Float? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )

                // The error names both the property price and the JSON key item_price, so a
                // payload with "item_price": null reports both.
                2 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "item_price",
                    reader
                )
            }
        }
        reader.endObject()

        // Any field still null means its key never appeared. For example, {"id":"a","quantity":2}
        // fails on price.
        return FacebookData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            price = price ?: throw Util.missingProperty("price", "item_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        longAdapter.toJson(writer, value_.quantity)
        writer.name("item_price")
        floatAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 equals the appended text: 20 characters for GeneratedJsonAdapter, 2
        // parentheses and 12 for FacebookData.
        return buildString(34) {
            append("GeneratedJsonAdapter(FacebookData)")
        }
    }
}
