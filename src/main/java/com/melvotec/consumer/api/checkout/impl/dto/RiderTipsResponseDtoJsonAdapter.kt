/*
 * Parses a response object whose riderTips key holds an array of rider tip objects into a
 * RiderTipsResponseDto, and writes it back. The list adapter is requested for the parameterized
 * type List<RiderTipDto>. As a result, each element goes through the RiderTipDto adapter, which in
 * turn uses the price adapter. A missing or null riderTips fails, and an empty array gives an
 * empty list.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RiderTipsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiderTipsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("riderTips")

    /**
     * newParameterizedType keeps the element type, so Moshi resolves a collection adapter that
     * decodes each element as RiderTipDto instead of an untyped list.
     */
    private val riderTipsAdapter: JsonAdapter<List<RiderTipDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RiderTipDto::class.java),
        emptySet(),
        "riderTips",
    )

    override fun fromJson(reader: JsonReader): RiderTipsResponseDto {
        var riderTips: List<RiderTipDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If one element fails, for example a tip without price, the whole list and this
                // response fail with that element's exception.
                0 -> riderTips = riderTipsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "riderTips",
                    "riderTips",
                    reader,
                )

                -1 -> {
                    // Any key other than riderTips is discarded together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {} or {"other":[]} leaves riderTips null and throws here. {"riderTips":[]} succeeds with
        // an empty list.
        return RiderTipsResponseDto(
            riderTips = riderTips ?: throw Util.missingProperty(
                "riderTips",
                "riderTips",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RiderTipsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("riderTips")
            riderTipsAdapter.toJson(this, value.riderTips)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(RiderTipsResponseDto)") }
}
