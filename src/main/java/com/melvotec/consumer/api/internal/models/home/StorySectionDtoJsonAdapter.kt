/*
 * Converts StorySectionDto to and from JSON for Moshi. fromJson reads layoutTrackingId and stories
 * into locals, rejecting an explicit null at once and an absent name after endObject, and then
 * builds the DTO. toJson writes both names in the same order. The stories list adapter hands each
 * element to the StoryDto adapter Moshi resolves, and nothing here catches its exceptions, so one
 * bad story anywhere in the list fails the whole section.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StorySectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StorySectionDto>() {
    /**
     * Index 0 is layoutTrackingId and index 1 is stories, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "stories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "layoutTrackingId")

    private val storiesAdapter: JsonAdapter<List<StoryDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoryDto::class.java),
        emptySet(), "stories")

    @Suppress("LocalVariableName",
            "LocalVariableName",
            "LocalVariableName") // Generated code
    public override fun fromJson(reader: JsonReader): StorySectionDto {
        var layoutTrackingId: String? = null
        var stories: List<StoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> layoutTrackingId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("layoutTrackingId", "layoutTrackingId", reader)
                1 -> stories = storiesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stories", "stories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped together with their values, nested content
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"stories":[]} layoutTrackingId is still null here, so missingProperty throws. An
        // empty stories list on its own is accepted.
        return StorySectionDto(
            layoutTrackingId = layoutTrackingId ?: throw
                    Util.missingProperty("layoutTrackingId", "layoutTrackingId", reader),
            stories = stories ?: throw Util.missingProperty("stories", "stories", reader)
        )
    }

    @Suppress("LocalVariableName") // Generated code
    public override fun toJson(writer: JsonWriter, value_: StorySectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layoutTrackingId")
        stringAdapter.toJson(writer, value_.layoutTrackingId)
        writer.name("stories")
        storiesAdapter.toJson(writer, value_.stories)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(StorySectionDto): 21 + 15 + 1.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StorySectionDto").append(')')
    }
}
