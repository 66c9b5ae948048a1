/*
 * Converts CollectionTrackingOriginDto.Search to and from a JSON object carrying one required
 * string, collectionId. fromJson matches names via options, reads the value with stringAdapter,
 * skips unknown entries and builds the Search after endObject. toJson produces the single-member
 * object.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionTrackingOriginDto_SearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionTrackingOriginDto.Search>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId")

    /**
     * Obtained once per adapter instance from moshi with no qualifier annotations, and reused on
     * every read and write of collectionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "collectionId")

    public override fun fromJson(reader: JsonReader): CollectionTrackingOriginDto.Search {
        var collectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated collectionId simply overwrites the earlier value, so
            // {"collectionId":"a","collectionId":"b"} yields Search("b").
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
        return CollectionTrackingOriginDto.Search(
            collectionId = collectionId ?: throw Util.missingProperty("collectionId",
                    "collectionId", reader)
        )
    }

    /**
     * Only collectionId is written, so Search("s") becomes {"collectionId":"s"}; a null value
     * throws rather than writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: CollectionTrackingOriginDto.Search?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.endObject()
    }

    /**
     * 56 is the exact length: 21 for the prefix, 34 for CollectionTrackingOriginDto.Search and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CollectionTrackingOriginDto.Search").append(')')
    }
}
