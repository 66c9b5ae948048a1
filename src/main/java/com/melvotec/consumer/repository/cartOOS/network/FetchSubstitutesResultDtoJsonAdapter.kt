/*
 * Reads and writes FetchSubstitutesResultDto as a JSON object whose only recognised key is data.
 * The list adapter is built once from a List<SubstituteDto> type and passes each element to
 * Moshi's adapter for SubstituteDto. fromJson skips any other key and builds the DTO only after
 * the closing brace.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class FetchSubstitutesResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FetchSubstitutesResultDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<SubstituteDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SubstituteDto::class.java,
        ),
        emptySet(),
        "data",
    )

    override fun fromJson(reader: JsonReader): FetchSubstitutesResultDto {
        var data_: List<SubstituteDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, and the error names the property as data_. If the
                // key repeats, the last list is kept. An empty array is accepted as an empty list.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_",
                    "data",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchSubstitutesResultDto(
            data = data_
                ?: throw missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchSubstitutesResultDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("FetchSubstitutesResultDto")
        append(')')
    }
}
