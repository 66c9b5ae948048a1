/*
 * Reads and writes a response envelope that holds exactly one cart, handing the inner object to
 * the CartV2Dto adapter obtained from Moshi. Unknown keys are skipped. The cart must be present
 * and non-null, or reading fails with an error that names both the property and the JSON key.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartV2ResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartV2ResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart")
    private val cartAdapter: JsonAdapter<CartV2Dto> = moshi.adapter(CartV2Dto::class.java, emptySet(), "cart")

    override fun toString(): String = "GeneratedJsonAdapter(CartV2ResponseDto)"

    override fun fromJson(reader: JsonReader): CartV2ResponseDto {
        var cart: CartV2Dto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for cart fails here at once, while an absent key fails only after
                // endObject, when the constructor arguments are checked.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartV2ResponseDto(
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartV2ResponseDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }
}
