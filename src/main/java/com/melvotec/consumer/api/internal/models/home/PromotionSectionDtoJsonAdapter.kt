/*
 * Converts PromotionSectionDto to and from a JSON object with a single optional "promotions"
 * array. The array and its elements go to a List<PromotionDto> adapter from Moshi. Unlike the
 * collections wrapper, a missing or null array is accepted and leaves the property null, and other
 * keys are skipped.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PromotionSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promotions")

    /**
     * The parameterized type is built explicitly because List's element type is erased at runtime;
     * elements follow PromotionDto's rules, so one promotion missing a required field fails the
     * whole read.
     */
    private val promotionsAdapter: JsonAdapter<List<PromotionDto>?> =
            moshi.adapter<List<PromotionDto>?>(Types.newParameterizedType(List::class.java,
            PromotionDto::class.java), emptySet(), "promotions")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("PromotionSectionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PromotionSectionDto {
        var promotions: List<PromotionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, so {"promotions": null} and {} both produce a section
                    // whose promotions is null.
                    promotions = promotionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromotionSectionDto(
            promotions = promotions,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotionSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when promotions is null.
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }
}
