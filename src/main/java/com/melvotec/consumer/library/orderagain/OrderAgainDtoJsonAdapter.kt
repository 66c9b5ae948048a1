/*
 * Moshi adapter for OrderAgainDto that reads and writes an object whose one key, sections, holds
 * an array decoded element by element through the DynamicOrderAgainSectionDto adapter. fromJson
 * skips any other keys and fails when sections is null or absent. toJson refuses a null
 * OrderAgainDto.
 */
package com.melvotec.consumer.library.orderagain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class OrderAgainDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderAgainDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val sectionsAdapter: JsonAdapter<List<DynamicOrderAgainSectionDto>> = moshi.adapter<List<DynamicOrderAgainSectionDto>>(
        Types.newParameterizedType(
            List::class.java,
            DynamicOrderAgainSectionDto::class.java,
        ),
        emptySet(),
        "sections",
    )

    override fun fromJson(reader: JsonReader): OrderAgainDto {
        var sections: List<DynamicOrderAgainSectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An empty array is accepted and gives an empty list; only a JSON null triggers
                // unexpectedNull.
                0 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sections",
                    "sections",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so a missing sections key is reported once the
        // whole object has been read.
        return OrderAgainDto(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderAgainDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    /**
     * 35 = 21 + 13 + 1, the length of GeneratedJsonAdapter(OrderAgainDto).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderAgainDto").append(')')
    }
}
