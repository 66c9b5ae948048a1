/*
 * Converts PriceBreakdownDto to and from JSON, mapping six snake_case keys onto its price
 * properties. Two delegate adapters for PriceDto are shared across the fields: one serves the four
 * required prices and the other the two optional ones. fromJson accepts keys in any order and then
 * checks the four required prices once the object is closed. toJson always writes all six keys in
 * the declared order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PriceBreakdownDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceBreakdownDto>() {
    /**
     * Positions 0 to 5 are the when branch numbers in fromJson, so shipping_price is 0 and
     * recycling_deposit is 5; reorder both lists together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipping_price", "discount", "sub_total_price", "total_price", "rider_tip", "recycling_deposit")

    /**
     * Serves shipping, discount, subtotal and total; a null it returns is turned into an error by
     * the explicit checks in fromJson.
     */
    private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "shippingPrice")

    // Used for the optional prices (rider tip and recycling deposit).
    private val riderTipAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "riderTip")

    override fun fromJson(reader: JsonReader): PriceBreakdownDto {
        var shippingPrice: PriceDto? = null
        var discount: PriceDto? = null
        var subtotalPrice: PriceDto? = null
        var totalPrice: PriceDto? = null
        var riderTip: PriceDto? = null
        var recyclingDeposit: PriceDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required price throws at once on an explicit null, so "discount": null
                // fails before the rest of the object is read.
                0 -> shippingPrice = priceAdapter.fromJson(reader) ?: throw unexpectedNull("shippingPrice", "shipping_price", reader)
                1 -> discount = priceAdapter.fromJson(reader) ?: throw unexpectedNull("discount", "discount", reader)
                2 -> subtotalPrice = priceAdapter.fromJson(reader) ?: throw unexpectedNull("subtotalPrice", "sub_total_price", reader)
                3 -> totalPrice = priceAdapter.fromJson(reader) ?: throw unexpectedNull("totalPrice", "total_price", reader)
                // rider_tip and recycling_deposit share the nullable adapter and keep null when
                // the JSON gives null.
                4 -> riderTip = riderTipAdapter.fromJson(reader)
                5 -> recyclingDeposit = riderTipAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent required key is reported only here, after endObject. For example, an object
        // carrying the other three prices but no total_price fails with missingProperty naming
        // totalPrice and total_price. Absent optional prices stay null.
        return PriceBreakdownDto(
            shippingPrice = shippingPrice ?: throw missingProperty("shippingPrice", "shipping_price", reader),
            discount = discount ?: throw missingProperty("discount", "discount", reader),
            subtotalPrice = subtotalPrice ?: throw missingProperty("subtotalPrice", "sub_total_price", reader),
            totalPrice = totalPrice ?: throw missingProperty("totalPrice", "total_price", reader),
            riderTip = riderTip,
            recyclingDeposit = recyclingDeposit,
        )
    }

    /**
     * Writes all six keys every time, passing null optional prices on to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: PriceBreakdownDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipping_price")
        priceAdapter.toJson(writer, value.shippingPrice)
        writer.name("discount")
        priceAdapter.toJson(writer, value.discount)
        writer.name("sub_total_price")
        priceAdapter.toJson(writer, value.subtotalPrice)
        writer.name("total_price")
        priceAdapter.toJson(writer, value.totalPrice)
        writer.name("rider_tip")
        riderTipAdapter.toJson(writer, value.riderTip)
        writer.name("recycling_deposit")
        riderTipAdapter.toJson(writer, value.recyclingDeposit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceBreakdownDto)"
}
