/*
 * Converts SlideDto to and from JSON for Moshi and hands each of the three slide kinds to the
 * adapter Moshi supplies for that type. Every field is nullable, so fromJson never rejects a
 * missing or null name and simply leaves that slide kind null. toJson passes all three names to
 * the writer every time.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SlideDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideDto>() {
    /**
     * This order fixes the indices used in fromJson: videoSlide 0, imageSlide 1, productsSlide 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoSlide", "imageSlide",
        "productsSlide")

    private val videoSlideAdapter: JsonAdapter<VideoSlideDto?> =
        moshi.adapter(VideoSlideDto::class.java, emptySet(), "videoSlide")

    private val imageSlideAdapter: JsonAdapter<ImageSlideDto?> =
        moshi.adapter(ImageSlideDto::class.java, emptySet(), "imageSlide")

    private val productsSlideAdapter: JsonAdapter<ProductsSlideDto?> =
        moshi.adapter(ProductsSlideDto::class.java, emptySet(), "productsSlide")

    @Suppress("LocalVariableName",
            "LocalVariableName",
            "LocalVariableName") // Generated code
    public override fun fromJson(reader: JsonReader): SlideDto {
        var videoSlide: VideoSlideDto? = null
        var imageSlide: ImageSlideDto? = null
        var productsSlide: ProductsSlideDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videoSlide = videoSlideAdapter.fromJson(reader)
                1 -> imageSlide = imageSlideAdapter.fromJson(reader)
                // Reading {"imageSlide":{...}} leaves videoSlide and productsSlide null. Nothing
                // here checks how many of the three are set.
                2 -> productsSlide = productsSlideAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are skipped, so slide kinds not listed in
                    // options are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlideDto(
            videoSlide = videoSlide,
            imageSlide = imageSlide,
            productsSlide = productsSlide
        )
    }

    @Suppress("LocalVariableName") // Generated code
    public override fun toJson(writer: JsonWriter, value_: SlideDto?) {
        if (value_ == null) {
            // Only a null SlideDto itself fails here. Null fields inside it are handed on to the
            // field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoSlide")
        videoSlideAdapter.toJson(writer, value_.videoSlide)
        writer.name("imageSlide")
        imageSlideAdapter.toJson(writer, value_.imageSlide)
        writer.name("productsSlide")
        productsSlideAdapter.toJson(writer, value_.productsSlide)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the length of GeneratedJsonAdapter(SlideDto): 21 + 8 + 1.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SlideDto").append(')')
    }
}
