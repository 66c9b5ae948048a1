/*
 * Reads and writes TimeWindowRangeDto as a JSON object with "start" and "end" strings. One
 * non-null String adapter handles both keys. Both keys are required, so the read fails on a null
 * value through unexpectedNull or on a missing key through missingProperty. Other keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeWindowRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeWindowRangeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")
    /**
     * Although it is named for start, this adapter also reads and writes end, since both are
     * non-null strings.
     */
    private val startAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String ::class.java,
        emptySet(), 
        "start",
    )
    override fun fromJson(reader: JsonReader): TimeWindowRangeDto {
        var start: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "start",
                    "start",
                    reader,
                )
                1 -> end = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "end",
                    "end",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"start":"a"} reads start, leaves end null, and then throws missingProperty for
        // end here.
        return TimeWindowRangeDto(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeWindowRangeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("end")
        startAdapter.toJson(writer, value_.end)
        writer.endObject()
    }

    /**
     * The capacity 40 is 21 + 18 + 1, the exact length of the returned label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TimeWindowRangeDto").append(')')
    }
}
