/*
 * Converts a PriceBreakdownV2Dto to and from a JSON object whose six members each hold a
 * PriceV2Dto. fromJson matches each name against the options table, decodes the value into a local
 * slot, skips unknown names, and builds the object only after the closing brace. Five prices are
 * required and fail on an explicit null or when absent; recyclingDeposit may be null or missing.
 * toJson writes the members back in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PriceBreakdownV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceBreakdownV2Dto>() {
    /**
     * The order here fixes the indices that selectName returns: shipping is 0 and recyclingDeposit
     * is 5, matching the when branches below.
     */
    private val options = JsonReader.Options.of("shipping", "discount", "subTotal", "total", "riderTip", "recyclingDeposit")

    /**
     * All five required prices share the type PriceV2Dto, so this one adapter decodes and encodes
     * all of them, not just shipping.
     */
    private val shippingAdapter: JsonAdapter<PriceV2Dto> = moshi.adapter(PriceV2Dto::class.java, emptySet<Annotation>(), "shipping")
    val recyclingDepositAdapter: JsonAdapter<PriceV2Dto> = moshi.adapter(PriceV2Dto::class.java, emptySet<Annotation>(), "recyclingDeposit")

    override fun toString() = "GeneratedJsonAdapter(PriceBreakdownV2Dto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): PriceBreakdownV2Dto {
        // Null in these locals means "not seen yet"; if a name appears twice, the later value
        // overwrites the earlier one.
        var shipping: PriceV2Dto? = null
        var discount: PriceV2Dto? = null
        var subTotal: PriceV2Dto? = null
        var total: PriceV2Dto? = null
        var riderTip: PriceV2Dto? = null
        var recyclingDeposit: PriceV2Dto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required price throws at once, instead of waiting to
                // be reported as a missing property.
                0 -> shipping =
                    shippingAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("shipping", "shipping", reader)
                1 -> discount =
                    shippingAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("discount", "discount", reader)
                2 -> subTotal =
                    shippingAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("subTotal", "subTotal", reader)
                3 -> total =
                    shippingAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> riderTip =
                    shippingAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("riderTip", "riderTip", reader)
                // recyclingDeposit keeps whatever the adapter returns, so a JSON null and an
                // absent member both end up as null.
                5 -> recyclingDeposit = recyclingDepositAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, so the reader stops at the
                    // next name and not in the middle of a value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is consumed; for
        // {"total":{...},"extra":1}, extra is skipped, total is set, and the build throws
        // missingProperty for shipping.
        return PriceBreakdownV2Dto(
            shipping = shipping ?: throw Util.missingProperty("shipping", "shipping", reader),
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            subTotal = subTotal ?: throw Util.missingProperty("subTotal", "subTotal", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            riderTip = riderTip ?: throw Util.missingProperty("riderTip", "riderTip", reader),
            recyclingDeposit = recyclingDeposit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceBreakdownV2Dto?,
    ) {
        // A null top-level value is refused here; nullable output needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name recyclingDeposit is written every time, even when its value is null.
        writer.beginObject()
        writer.name("shipping")
        shippingAdapter.toJson(writer, value.shipping)
        writer.name("discount")
        shippingAdapter.toJson(writer, value.discount)
        writer.name("subTotal")
        shippingAdapter.toJson(writer, value.subTotal)
        writer.name("total")
        shippingAdapter.toJson(writer, value.total)
        writer.name("riderTip")
        shippingAdapter.toJson(writer, value.riderTip)
        writer.name("recyclingDeposit")
        recyclingDepositAdapter.toJson(writer, value.recyclingDeposit)
        writer.endObject()
    }
}
