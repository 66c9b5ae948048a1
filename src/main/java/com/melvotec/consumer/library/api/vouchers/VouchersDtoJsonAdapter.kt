/*
 * Converts VouchersDto to and from an object whose only key, vouchers, holds an array. The list
 * adapter, built from the java.util.List type, reads the array and hands each element to whatever
 * adapter Moshi has for VoucherDto. Unknown keys are skipped, and a repeated vouchers key keeps
 * the last array.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VouchersDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VouchersDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vouchers")
    private val vouchersAdapter: JsonAdapter<List<VoucherDto>> =
            moshi.adapter<List<VoucherDto>>(Types.newParameterizedType(MutableList::class.java,
            VoucherDto::class.java), emptySet(), "vouchers")

    override fun fromJson(reader: JsonReader): VouchersDto {
        var vouchers: List<VoucherDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null here, or a
                // missing key (checked after endObject), throws.
                0 -> vouchers = vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers",
                        "vouchers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VouchersDto(vouchers = vouchers ?: throw Util.missingProperty("vouchers",
                "vouchers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VouchersDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(VouchersDto): 20 + 1 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("VouchersDto").append(')')
    }
}
