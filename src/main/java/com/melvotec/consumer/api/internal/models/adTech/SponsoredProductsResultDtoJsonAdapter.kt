/*
 * Reads and writes SponsoredProductsResultDto as a JSON object with two optional keys, decisionId
 * and sponsoredProductIds. Neither property is required, so fromJson raises no missing-property
 * error: an empty object {} decodes to a result with both fields null, and unknown keys are
 * skipped. toJson writes both keys in that order.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SponsoredProductsResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SponsoredProductsResultDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("decisionId", "sponsoredProductIds")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "decisionId")
    /**
     * The element type is given as String, and the String adapter Moshi supplies accepts JSON
     * null, so ["a",null] decodes with a null second entry, matching the List<String?> property.
     */
    private val nullableListOfNullableStringAdapter = moshi.adapter<List<String?>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sponsoredProductIds",
    )

    override fun toString() = buildString(48) { append("GeneratedJsonAdapter(").append("SponsoredProductsResultDto").append(')') }

    /**
     * Both locals stay null unless their key appears, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SponsoredProductsResultDto {
        var decisionId: String? = null
        var sponsoredProductIds: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> decisionId = nullableStringAdapter.fromJson(reader)
                1 -> sponsoredProductIds = nullableListOfNullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SponsoredProductsResultDto(
            decisionId = decisionId,
            sponsoredProductIds = sponsoredProductIds,
        )
    }

    /**
     * Null properties are passed to their nullable delegates, and the writer's serializeNulls
     * setting decides whether those keys are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SponsoredProductsResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decisionId")
        nullableStringAdapter.toJson(writer, value_.decisionId)
        writer.name("sponsoredProductIds")
        nullableListOfNullableStringAdapter.toJson(writer, value_.sponsoredProductIds)
        writer.endObject()
    }
}
