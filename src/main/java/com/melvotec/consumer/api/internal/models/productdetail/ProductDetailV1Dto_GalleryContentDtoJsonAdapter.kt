/*
 * Maps a gallery's content to a JSON object whose only required key, "images", holds an array of
 * strings. The list goes through Moshi's List<String> adapter, which is looked up once in the
 * constructor from a parameterized type built with Types. An empty array is accepted and gives an
 * empty list. A null array or a missing key raises an error once the object has been read.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_GalleryContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.GalleryContentDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("images")
    val imagesAdapter: JsonAdapter<List<String>>

    init {
        // Types.newParameterizedType keeps the String element type, which a plain List::class.java
        // lookup would lose to erasure.
        imagesAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "images",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.GalleryContentDto? {
        reader.beginObject()
        var images: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue discards the whole value of an unknown key, nested arrays and
                    // objects included, so reading resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    images = imagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                }
            }
        }
        reader.endObject()
        if (images == null) {
            throw Util.missingProperty("images", "images", reader)
        }
        return ProductDetailV1Dto.GalleryContentDto(images = images)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.GalleryContentDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.GalleryContentDto")
        append(')')
    }
}
