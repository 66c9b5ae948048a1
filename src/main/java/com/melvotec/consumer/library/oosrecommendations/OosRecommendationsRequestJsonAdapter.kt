/*
 * Moshi adapter that maps OosRecommendationsRequest to and from a one-key JSON object {"sku":
 * ...}. fromJson reads until the object ends, ignoring other keys, and only then checks that sku
 * was set. toJson rejects a null value and writes the single key.
 */
package com.melvotec.consumer.library.oosrecommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class OosRecommendationsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OosRecommendationsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "sku",
    )

    override fun fromJson(reader: JsonReader): OosRecommendationsRequest {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for sku throws unexpectedNull immediately; a missing sku is reported
                // after the loop by missingProperty.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sku",
                    "sku",
                    reader,
                )
                -1 -> {
                    // Unknown keys need both calls: skipName drops the key and skipValue drops its
                    // whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OosRecommendationsRequest(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OosRecommendationsRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    /**
     * 47 equals the length of GeneratedJsonAdapter(OosRecommendationsRequest): 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OosRecommendationsRequest").append(')')
    }
}
