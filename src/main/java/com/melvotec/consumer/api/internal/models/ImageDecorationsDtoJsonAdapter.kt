/*
 * Maps JSON objects with brandIcon and attributes keys to ImageDecorationsDto and back. Both
 * fields are optional, so fromJson never throws for missing or null values and fails only on
 * malformed input or wrong value types reported by its delegates.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ScaleUpdater

internal class ImageDecorationsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageDecorationsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brandIcon", "attributes")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandIcon")
    /**
     * The list delegate is requested for the parameterized type List<String>, so Moshi supplies
     * one that reads a JSON array of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attributes"
    )

    override fun fromJson(reader: JsonReader): ImageDecorationsDto {
        var brandIcon: String? = null
        var attributes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brandIcon = stringAdapter.fromJson(reader)
                1 -> attributes = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, and even an empty object {}
                    // yields a DTO with both fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageDecorationsDto(brandIcon = brandIcon, attributes = attributes)
    }

    override fun toJson(writer: JsonWriter, value: ImageDecorationsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandIcon")
        stringAdapter.toJson(writer, value.brandIcon)
        writer.name("attributes")
        stringListAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String =
        ScaleUpdater.buildString(41, "GeneratedJsonAdapter(ImageDecorationsDto)")
}
