/*
 * Converts a gallery component JSON object, whose single required key "content" holds the gallery
 * content object, to and from GalleryComponentDto. The content itself is parsed and written by the
 * adapter Moshi returns for GalleryContentDto. If "content" is absent or null, fromJson throws
 * instead of returning a component. Any other keys are skipped.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_GalleryComponentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailDto.GalleryComponentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<ProductDetailDto.GalleryContentDto> =
        moshi.adapter(ProductDetailDto.GalleryContentDto::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ProductDetailDto.GalleryComponentDto {
        reader.beginObject()
        var content: ProductDetailDto.GalleryContentDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for "content" is rejected right away, naming both the property and
                // the JSON key in the error, so a component with null content is never built.
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        // This check is reached when the object had no "content" key at all, for example {}, which
        // ends the loop with content still null.
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        return ProductDetailDto.GalleryComponentDto(content)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.GalleryComponentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.GalleryComponentDto)"
}
