/*
 * Converts HeaderDto to and from a JSON object, delegating each of the three keys to a child
 * adapter taken from the Moshi instance. fromJson fills local variables as keys arrive in any
 * order, skips unknown keys, and then builds the object, throwing when images is null or absent.
 * toJson writes the three keys in a fixed order through the same child adapters.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.ImageDecorationsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles `images` (List<String>), nullable `discount`, and nullable `imageDecorations`.
 */
internal class HeaderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderDto>() {

    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("images", "discount", "imageDecorations")

    /**
     * Built from a parameterized List<String> type so Moshi resolves an element adapter for
     * strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images"
        )

    private val discountDtoAdapter: JsonAdapter<DiscountDto?> =
        moshi.adapter(DiscountDto::class.java, emptySet(), "discount")

    private val imageDecorationsDtoAdapter: JsonAdapter<ImageDecorationsDto?> =
        moshi.adapter(ImageDecorationsDto::class.java, emptySet(), "imageDecorations")

    override fun fromJson(reader: JsonReader): HeaderDto {
        var images: List<String>? = null
        var discount: DiscountDto? = null
        var imageDecorations: ImageDecorationsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null or a missing key
                // is rejected.
                0 -> images = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                1 -> discount = discountDtoAdapter.fromJson(reader)
                2 -> imageDecorations = imageDecorationsDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"images":["a"],"extra":true} gives images [a] with discount and
        // imageDecorations null.
        return HeaderDto(
            images = images ?: throw Util.missingProperty("images", "images", reader),
            discount = discount,
            imageDecorations = imageDecorations,
        )
    }

    override fun toJson(writer: JsonWriter, value: HeaderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfStringAdapter.toJson(writer, value.images)
        writer.name("discount")
        discountDtoAdapter.toJson(writer, value.discount)
        writer.name("imageDecorations")
        imageDecorationsDtoAdapter.toJson(writer, value.imageDecorations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeaderDto)"
}
