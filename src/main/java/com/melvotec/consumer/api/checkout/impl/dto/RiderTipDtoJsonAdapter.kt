/*
 * Reads and writes a RiderTipDto as a JSON object with one required key, price. The nested object
 * is handed to whatever adapter Moshi supplies for RiderPriceV2Dto. fromJson keeps the value in a
 * local and skips other keys, then builds the DTO once the object is closed. toJson writes only
 * that key.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RiderTipDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiderTipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    /**
     * This adapter is looked up once at construction, so the nested price format and its errors
     * come from RiderPriceV2Dto's adapter and propagate up through this one.
     */
    private val priceAdapter: JsonAdapter<RiderPriceV2Dto> = moshi.adapter(
        RiderPriceV2Dto::class.java,
        emptySet(),
        "price",
    )

    override fun fromJson(reader: JsonReader): RiderTipDto {
        var price: RiderPriceV2Dto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A price that is present but null fails here, while a price that is absent fails
                // only after the loop.
                0 -> price =
                    priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price",
                        "price",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"tip":1} skips tip, so price stays null and missingProperty throws.
        return RiderTipDto(
            price = price ?: throw Util.missingProperty(
                "price",
                "price",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RiderTipDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("price")
            priceAdapter.toJson(this, value.price)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RiderTipDto)") }
}
