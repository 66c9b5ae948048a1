/*
 * Reads and writes PromotionDto, whose three string properties are all mandatory. While scanning
 * the object, fromJson throws as soon as a known key carries JSON null. Once the object is closed,
 * it throws for any key that never appeared, and only after both checks does it build the DTO.
 * toJson writes imageUrl back under "bannerURL", so a round trip keeps the JSON key name.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromotionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionDto>() {
    /**
     * Index 2 is "bannerURL", which fills the imageUrl property rather than a property of the same
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "bannerURL")

    /**
     * A non-null String adapter shared by all three keys; the elvis checks below turn a null
     * result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PromotionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PromotionDto {
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"id": null} throws here, naming property "id" and the reader's
                    // path, before a missing title or bannerURL is noticed.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw
                            // The error names both the property (imageUrl) and the JSON key
                            // (bannerURL), since they differ.
                            Util.unexpectedNull("imageUrl", "bannerURL", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order id, title, imageUrl, so an empty object {} reports id as the
        // missing property.
        return PromotionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "bannerURL", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // Written under the JSON key, not the property name, to match what fromJson expects.
        writer.name("bannerURL")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
