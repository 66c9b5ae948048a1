/*
 * Parses and writes DurationRangeDto with Moshi. min and max go through the primitive int adapter
 * and must be present and non-null. pdt uses the boxed Integer adapter, so a JSON null or a
 * missing key leaves it null. Unknown keys are skipped, and a repeated key overwrites the earlier
 * value.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DurationRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DurationRangeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "min",
        "max",
        "pdt",
    )

    /**
     * Int::class.javaPrimitiveType is Java int, so the !! only unwraps the nullable return type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

    /**
     * javaObjectType requests java.lang.Integer, which can carry null, unlike the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pdt")

    override fun fromJson(reader: JsonReader): DurationRangeDto {
        var min: Int? = null
        var max: Int? = null
        var pdt: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"min":10,"max":20} yields min 10, max 20 and pdt null, while
                // {"min":null} throws unexpectedNull here.
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> pdt = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DurationRangeDto(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            pdt = pdt,
        )
    }

    /**
     * Writes min and max every time; pdt goes through the nullable adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: DurationRangeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("pdt")
        nullableIntAdapter.toJson(writer, value.pdt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DurationRangeDto)"
    }
}
