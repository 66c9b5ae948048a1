/*
 * Reads and writes a RiderTipsResponseDto, whose only member riderTips is a JSON array of tip
 * objects. Each element goes through the RiderTipDto adapter that Moshi resolves for the list
 * type. The array itself must be present and non-null, but an empty array is accepted.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RiderTipsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiderTipsResponseDto>() {
    private val options = JsonReader.Options.of("riderTips")

    /**
     * The List<RiderTipDto> type makes Moshi build a list adapter that decodes each element as a
     * RiderTipDto.
     */
    private val riderTipsAdapter =
        moshi.adapter<List<RiderTipDto>>(
            Types.newParameterizedType(List::class.java, RiderTipDto::class.java),
            emptySet<Annotation>(),
            "riderTips",
        )

    override fun toString() = "GeneratedJsonAdapter(RiderTipsResponseDto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): RiderTipsResponseDto {
        var riderTips: List<RiderTipDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the array throws here, while [] yields an empty list and passes.
                0 -> riderTips = riderTipsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riderTips", "riderTips", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the response has no riderTips member, decoding fails here instead of returning an
        // empty list.
        return RiderTipsResponseDto(
            riderTips = riderTips ?: throw Util.missingProperty("riderTips", "riderTips", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RiderTipsResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("riderTips")
        // The whole list is written as one JSON array, with each element encoded by the
        // RiderTipDto adapter.
        riderTipsAdapter.toJson(writer, value.riderTips)
        writer.endObject()
    }
}
