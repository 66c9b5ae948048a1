/*
 * Serializes SubstitutesRequestBody as an object whose only key is queries, holding an array whose
 * elements are written by Moshi's adapter for SubstitutionQueryDto. The same adapter reads a body
 * back, skipping unrecognised keys and requiring queries to be present and non-null. For example,
 * a body with one query becomes {"queries":[{...}]}.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SubstitutesRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubstitutesRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("queries")

    /**
     * Built once from a List<SubstitutionQueryDto> type, so that adapter handles each element.
     */
    private val queriesAdapter: JsonAdapter<List<SubstitutionQueryDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SubstitutionQueryDto::class.java,
        ),
        emptySet(),
        "queries",
    )

    override fun fromJson(reader: JsonReader): SubstitutesRequestBody {
        var queries: List<SubstitutionQueryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array fails here, while an empty array is kept as an empty list.
                0 -> queries = queriesAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "queries",
                    "queries",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstitutesRequestBody(
            queries = queries
                ?: throw missingProperty("queries", "queries", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubstitutesRequestBody?) {
        // A null body throws rather than writing JSON null, unless the adapter is wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queries")
        queriesAdapter.toJson(writer, value.queries)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("SubstitutesRequestBody")
        append(')')
    }
}
