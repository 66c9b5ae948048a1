/*
 * Converts a JSON object with one required "collection" field into FetchCollectionResponse and
 * back, passing the nested value to Moshi's CollectionDto adapter. Reading walks every key, keeps
 * the matching field and skips all others. Writing emits only that one key.
 */
package com.melvotec.consumer.library.collection

import com.melvotec.consumer.api.internal.models.home.CollectionDto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FetchCollectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchCollectionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collection")

    private val collectionAdapter: JsonAdapter<CollectionDto> = moshi.adapter(CollectionDto::class.java, emptySet(), "collection")

    override fun fromJson(reader: JsonReader): FetchCollectionResponse {
        reader.beginObject()

        var collection: CollectionDto? = null

        while (reader.hasNext()) {
            // selectName gives 0 for "collection" and -1 for any other key; that key's name and
            // value are skipped so reading can continue.
            when (reader.selectName(options)) {
                0 -> collection = collectionAdapter.fromJson(reader) ?: throw unexpectedNull("collection", "collection", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null fails at once, while an absent key fails here once the object has closed; a
        // repeated key keeps its last value.
        return FetchCollectionResponse(
            collection = collection ?: throw missingProperty("collection", "collection", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchCollectionResponse?) {
        // A null value is rejected instead of being written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchCollectionResponse)"
}
