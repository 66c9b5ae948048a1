/*
 * Converts between the cart JSON object and CartV2Dto with Moshi. Keys may arrive in any order:
 * each is matched to its index in a fixed option list, decoded into a local slot, and the object
 * is built only after the closing brace. Each field's adapter is fetched once from the Moshi
 * instance at construction. The voucher field is reshaped: on read the nested voucher object is
 * reduced to its code string, and on write that string is wrapped back into a VoucherCodeDto. id
 * and lines are required, while voucher and priceBreakdown may be absent or null.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.api.cart.impl.dto.PriceBreakdownV2Dto
import com.melvotec.consumer.api.cart.impl.dto.VoucherCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartV2DtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartV2Dto>() {
    /**
     * The position of each name is the branch number used in fromJson (0 id, 1 lines, 2 voucher, 3
     * priceBreakdown), so reordering these strings without the branches would send values to the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lines", "voucher", "priceBreakdown")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val linesAdapter: JsonAdapter<List<SimplifiedProductWrapperV2Dto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SimplifiedProductWrapperV2Dto::class.java),
            emptySet(),
            "lines",
        )
    private val voucherAdapter: JsonAdapter<VoucherCodeDto?> =
        moshi.adapter(VoucherCodeDto::class.java, emptySet(), "voucher")
    private val priceBreakdownAdapter: JsonAdapter<PriceBreakdownV2Dto> =
        moshi.adapter(PriceBreakdownV2Dto::class.java, emptySet(), "priceBreakdown")

    override fun toString(): String = "GeneratedJsonAdapter(CartV2Dto)"

    override fun fromJson(reader: JsonReader): CartV2Dto {
        var id: String? = null
        var lines: List<SimplifiedProductWrapperV2Dto>? = null
        var voucher: VoucherCodeDto? = null
        var priceBreakdown: PriceBreakdownV2Dto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines", reader)
                2 -> voucher = voucherAdapter.fromJson(reader)
                3 -> priceBreakdown = priceBreakdownAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped here to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartV2Dto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
            voucherCode = voucher?.code,
            priceBreakdown = priceBreakdown,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartV2Dto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)
        writer.name("voucher")
        // A null voucherCode writes a null voucher, and a code such as "A1" goes out as
        // VoucherCodeDto("A1") through the voucher adapter.
        voucherAdapter.toJson(writer, value.voucherCode?.let(::VoucherCodeDto))
        writer.name("priceBreakdown")
        priceBreakdownAdapter.toJson(writer, value.priceBreakdown)
        writer.endObject()
    }
}
