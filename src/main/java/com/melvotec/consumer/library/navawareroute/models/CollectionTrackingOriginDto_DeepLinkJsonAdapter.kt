/*
 * Converts CollectionTrackingOriginDto.DeepLink to and from a JSON object whose only required
 * member is the string collectionId. Reading loops over the object's names, keeps collectionId and
 * skips the rest, then constructs the value after endObject. Writing emits the one name and its
 * value.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionTrackingOriginDto_DeepLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionTrackingOriginDto.DeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "collectionId")

    public override fun fromJson(reader: JsonReader): CollectionTrackingOriginDto.DeepLink {
        // Stays null until the key is read, which lets the constructor call tell an absent key
        // from a present one.
        var collectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionId",
                            "collectionId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue to move past the whole entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectionTrackingOriginDto.DeepLink(
            collectionId = collectionId ?: throw Util.missingProperty("collectionId",
                    "collectionId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CollectionTrackingOriginDto.DeepLink?) {
        // A null value is refused with a NullPointerException instead of writing JSON null;
        // nullSafe() gives the nullable form.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.endObject()
    }

    /**
     * 58 = 21 for the prefix + 36 for CollectionTrackingOriginDto.DeepLink + 1 for the
     * parenthesis, the exact length.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CollectionTrackingOriginDto.DeepLink").append(')')
    }
}
