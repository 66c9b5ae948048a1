/*
 * Converts CollectionTrackingOriginDto.Card to and from a JSON object with a single required
 * string, collectionId. fromJson matches names against options, reads the value through
 * stringAdapter and constructs the Card only once the object is closed. toJson writes that one
 * name and value.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionTrackingOriginDto_CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionTrackingOriginDto.Card>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "collectionId")

    public override fun fromJson(reader: JsonReader): CollectionTrackingOriginDto.Card {
        var collectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is collectionId, the only name in options; any other name gives -1 and is
            // skipped, and a repeated collectionId keeps the last value read.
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
        // For example {"collectionId":"c1"} yields Card("c1"), while {"collectionId":null} fails
        // earlier with unexpectedNull. An empty {} fails here with missingProperty.
        return CollectionTrackingOriginDto.Card(
            collectionId = collectionId ?: throw Util.missingProperty("collectionId",
                    "collectionId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CollectionTrackingOriginDto.Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.endObject()
    }

    /**
     * 54 is the exact result length: a 21-character prefix, the 32-character type name and a
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CollectionTrackingOriginDto.Card").append(')')
    }
}
