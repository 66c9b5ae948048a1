/*
 * Reads and writes VoucherApplyRequestDto as a JSON object with Moshi. fromJson matches each key
 * against options, skips unknown keys and fails at once on a null value. After the object closes,
 * it fails if either key never appeared. toJson writes both keys in a fixed order and rejects a
 * null DTO, which callers can allow through nullSafe().
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VoucherApplyRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherApplyRequestDto>() {

    /**
     * Index 0 is voucher_code and index 1 is cart_id. These indexes are the branch numbers in
     * fromJson, so reordering the names needs matching branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("voucher_code", "cart_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "voucherCode")

    /**
     * 44 is the exact length of the text built here: 21 characters for the prefix, 22 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String { return buildString(44) { append("GeneratedJsonAdapter(").append("VoucherApplyRequestDto").append(')') } }

    override fun fromJson(reader: JsonReader): VoucherApplyRequestDto {
        reader.beginObject()
        var voucherCode: String?
        var cartId: String?

        voucherCode = null
        cartId = null
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, so both the name and its
            // value must be skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    voucherCode = stringAdapter.fromJson(reader)
                    voucherCode ?: throw Util.unexpectedNull("voucherCode", "voucher_code", reader)
                }
                1 -> {
                    cartId = stringAdapter.fromJson(reader)
                    cartId ?: throw Util.unexpectedNull("cartId", "cart_id", reader)
                }
            }
        }

        // A key that never appeared leaves its local at null, and this is reported below as a
        // missing property. That is distinct from the null-value check inside the loop.
        reader.endObject()
        return VoucherApplyRequestDto(
            voucherCode = voucherCode ?: throw Util.missingProperty("voucherCode", "voucher_code", reader),
            cartId = cartId ?: throw Util.missingProperty("cartId", "cart_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherApplyRequestDto?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("voucher_code")
        stringAdapter.toJson(writer, value.voucherCode)
        writer.name("cart_id")
        stringAdapter.toJson(writer, value.cartId)
        writer.endObject()
    }

}
