/*
 * Converts CollectionTrackingOriginDto.StorySlide to and from a JSON object with the single
 * required string collectionId. fromJson reads names until the object ends, keeps collectionId and
 * skips everything else. The StorySlide is constructed only after endObject, when presence can be
 * checked. toJson writes the one member.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionTrackingOriginDto_StorySlideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionTrackingOriginDto.StorySlide>() {
    /**
     * The index of collectionId here, 0, is what the when branch in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "collectionId")

    public override fun fromJson(reader: JsonReader): CollectionTrackingOriginDto.StorySlide {
        var collectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values, so extra members in the
            // input never cause a failure.
            when (reader.selectName(options)) {
                0 -> {
                    collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionId",
                            "collectionId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value was rejected on read, so null here means the key never appeared; {}
        // therefore fails with missingProperty.
        return CollectionTrackingOriginDto.StorySlide(
            collectionId = collectionId ?: throw Util.missingProperty("collectionId",
                    "collectionId", reader)
        )
    }

    /**
     * The value must be non-null; callers that may pass null wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: CollectionTrackingOriginDto.StorySlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.endObject()
    }

    /**
     * 60 is the exact length: 21 for the prefix, 38 for CollectionTrackingOriginDto.StorySlide and
     * 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CollectionTrackingOriginDto.StorySlide").append(')')
    }
}
