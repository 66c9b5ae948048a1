/*
 * Converts CategoryTrackingOriginDto.StorySlide to and from a JSON object holding one required
 * string, categoryId. fromJson walks the object's names through options and reads a matching value
 * with stringAdapter. It builds the result only after endObject. toJson writes that same single
 * name and value back.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CategoryTrackingOriginDto_StorySlideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryTrackingOriginDto.StorySlide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "categoryId")

    public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.StorySlide {
        var categoryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for categoryId and -1 for any other name; a repeated categoryId
            // overwrites the earlier one, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                            "categoryId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed above with unexpectedNull, while an absent key
        // fails here with missingProperty: {} throws, and {"categoryId":"a","x":1} yields
        // StorySlide("a").
        return CategoryTrackingOriginDto.StorySlide(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId",
                    "categoryId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CategoryTrackingOriginDto.StorySlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.endObject()
    }

    /**
     * Capacity 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.StorySlide").append(')')
    }
}
