/*
 * Converts a RiderTipDto to and from a JSON object with one required member, price, whose value is
 * decoded by the PriceV2Dto adapter. Unknown members are skipped. A null or absent price makes
 * decoding fail.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RiderTipDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiderTipDto>() {
    private val options = JsonReader.Options.of("price")

    /**
     * Decoding of the nested price object is handed to whatever PriceV2Dto adapter Moshi provides,
     * so its rules apply inside.
     */
    private val priceAdapter: JsonAdapter<PriceV2Dto> = moshi.adapter(PriceV2Dto::class.java, emptySet<Annotation>(), "price")

    override fun toString() = "GeneratedJsonAdapter(RiderTipDto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): RiderTipDto {
        var price: PriceV2Dto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "price": null throws at once rather than producing a tip with no
                // price.
                0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop does nothing, and this build throws missingProperty for price.
        return RiderTipDto(
            price = price ?: throw Util.missingProperty("price", "price", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RiderTipDto?,
    ) {
        // A null RiderTipDto is refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
