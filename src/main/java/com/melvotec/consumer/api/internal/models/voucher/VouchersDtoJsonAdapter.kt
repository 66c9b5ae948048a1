/*
 * Converts VouchersDto to and from a JSON object holding one "vouchers" array, handing the list
 * itself to a Moshi adapter for List<VoucherDto>. Reading walks the object's keys, keeps the
 * "vouchers" value, skips all others, and builds the DTO after the object closes. Writing emits
 * just that one field.
 */
package com.melvotec.consumer.api.internal.models.voucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VouchersDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VouchersDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vouchers")
    private val vouchersAdapter: JsonAdapter<List<VoucherDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VoucherDto::class.java),
            emptySet(),
            "vouchers",
        )

    override fun fromJson(reader: JsonReader): VouchersDto {
        var vouchers: List<VoucherDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "vouchers" and -1 for any other key, which is skipped along
            // with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; if the key repeats, the last value wins.
                    vouchers =
                        vouchersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vouchers",
                                "vouchers",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "vouchers" key fails only here, after the whole object is consumed.
        return VouchersDto(
            vouchers =
                vouchers ?: throw Util.missingProperty(
                    "vouchers",
                    "vouchers",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VouchersDto?,
    ) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VouchersDto)"
}
