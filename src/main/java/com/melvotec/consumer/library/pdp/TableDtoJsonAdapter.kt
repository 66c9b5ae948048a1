/*
 * Converts TableDto to and from a JSON object with an optional "title" string and a required
 * "rows" array. Each array element is handled by whichever adapter Moshi resolves for RowDto.
 * fromJson collects both members in one pass and checks rows after endObject; toJson writes title,
 * then rows.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TableDto].
 */
@Suppress("CyclomaticComplexMethod", "MagicNumber")
class TableDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TableDto>() {
    private val options = JsonReader.Options.of("title", "rows")

    /**
     * Despite its name, this adapter is typed String? and title is never null-checked, so
     * {"title":null,"rows":[]} yields a TableDto with a null title.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val rowsAdapter: JsonAdapter<List<RowDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RowDto::class.java),
            emptySet(),
            "rows",
        )

    override fun fromJson(reader: JsonReader): TableDto {
        var title: String? = null
        var rows: List<RowDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // An explicit "rows":null throws here, while an absent rows throws at
                // construction; an empty array is accepted.
                1 ->
                    rows = rowsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rows", "rows", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TableDto(
            title = title,
            rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TableDto?,
    ) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("rows")
        rowsAdapter.toJson(writer, value.rows)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TableDto)"
}
