/*
 * Converts a gallery content JSON object, whose required key "images" is an array of strings, to
 * and from GalleryContentDto. The list is read and written by the List<String> adapter that Moshi
 * supplies for the parameterized type built at construction. If "images" is absent or null,
 * fromJson throws, while an empty array passes through as an empty list.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_GalleryContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailDto.GalleryContentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    /**
     * The parameterized List<String> type has to be built with Types, because List::class.java
     * alone carries no element type for Moshi to choose an element adapter.
     */
    private val imagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    override fun fromJson(reader: JsonReader): ProductDetailDto.GalleryContentDto {
        reader.beginObject()
        var images: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Only a null for the whole array is rejected here. Whether a null inside the
                // array is accepted depends on the String adapter Moshi holds for the elements.
                0 -> images = imagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()
        if (images == null) {
            throw Util.missingProperty("images", "images", reader)
        }
        return ProductDetailDto.GalleryContentDto(images)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.GalleryContentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.GalleryContentDto)"
}
