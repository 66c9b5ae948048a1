/*
 * Reads and writes the JSON body {"cart_id": ...} for a VoucherRemoveRequestDto through Moshi.
 * fromJson matches each name against options, keeps the last cart_id value it sees, skips every
 * other key, and builds the DTO only after endObject. toJson writes the single name back with the
 * same String adapter. A JSON null for cart_id fails at once, while an absent cart_id fails only
 * after the whole object has been read.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherRemoveRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherRemoveRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_id")
    private val cartIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cartId")

    override fun fromJson(reader: JsonReader): VoucherRemoveRequestDto {
        var cartId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartId = cartIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
                        "cart_id", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value, nested or not, must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoucherRemoveRequestDto(cartId = cartId ?:
                throw Util.missingProperty("cartId", "cart_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VoucherRemoveRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        cartIdAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("VoucherRemoveRequestDto")
        append(')')
    }
}
