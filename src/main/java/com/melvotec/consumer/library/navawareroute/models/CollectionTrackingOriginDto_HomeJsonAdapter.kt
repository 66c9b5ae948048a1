/*
 * Converts CollectionTrackingOriginDto.Home to and from a JSON object with one required string,
 * collectionId. fromJson scans the names and reads collectionId through stringAdapter while
 * discarding unknown entries. It fails if the key is null or absent. toJson writes the single name
 * and value back.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionTrackingOriginDto_HomeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionTrackingOriginDto.Home>() {
    /**
     * With a single entry here, selectName returns only 0 for collectionId or -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "collectionId")

    public override fun fromJson(reader: JsonReader): CollectionTrackingOriginDto.Home {
        var collectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for collectionId throws straight away instead of being treated
                    // as missing.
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
        // Reached after the whole object is consumed, so {"other":1} is fully skipped and then
        // fails here with missingProperty for collectionId.
        return CollectionTrackingOriginDto.Home(
            collectionId = collectionId ?: throw Util.missingProperty("collectionId",
                    "collectionId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CollectionTrackingOriginDto.Home?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.endObject()
    }

    /**
     * 54 is the exact length: 21 for the prefix, 32 for CollectionTrackingOriginDto.Home and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CollectionTrackingOriginDto.Home").append(')')
    }
}
