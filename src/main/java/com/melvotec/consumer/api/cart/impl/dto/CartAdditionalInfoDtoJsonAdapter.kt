/*
 * Converts CartAdditionalInfoDto to and from a JSON object keyed "type" and "price". It uses the
 * String and CartPriceDto adapters it takes from Moshi at construction. fromJson fills two locals
 * in any key order and builds the DTO only after endObject. toJson writes both keys in a fixed
 * order.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CartAdditionalInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartAdditionalInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "price")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val priceAdapter: JsonAdapter<CartPriceDto?> = moshi.adapter(CartPriceDto::class.java, emptySet(), "price")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter("); append("CartAdditionalInfoDto"); append(')') }

    override fun fromJson(reader: JsonReader): CartAdditionalInfoDto {
        var type: String? = null
        var price: CartPriceDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "type" and 1 is "price", in the order of options; an unknown key gives -1
            // and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> price = priceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "type" key that never appeared throws here, after the whole object is consumed; an
        // explicit null has already thrown at index 0.
        return CartAdditionalInfoDto(type = type ?: throw Util.missingProperty("type", "type", reader), price = price)
    }

    override fun toJson(writer: JsonWriter, value: CartAdditionalInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
