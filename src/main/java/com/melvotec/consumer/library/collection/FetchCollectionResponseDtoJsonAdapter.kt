/*
 * Converts FetchCollectionResponseDto, which pairs a required collection object with an optional
 * emptyState object. Each value is handed to the adapter Moshi provides for its type, so the shape
 * of collection is decided by CollectionDto's own adapter. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.melvotec.consumer.library.collection

import com.melvotec.consumer.api.internal.models.home.CollectionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchCollectionResponseDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<FetchCollectionResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collection", "emptyState")
    private val collectionAdapter: JsonAdapter<CollectionDto> =
            moshi.adapter<CollectionDto>(CollectionDto::class.java, emptySet(), "collection")
    private val emptyStateAdapter: JsonAdapter<EmptyCollectionStateDto?> =
            moshi.adapter<EmptyCollectionStateDto?>(EmptyCollectionStateDto::class.java, emptySet(),
            "emptyState")

    override fun fromJson(reader: JsonReader): FetchCollectionResponseDto {
        var collection: CollectionDto? = null
        var emptyState: EmptyCollectionStateDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collection = collectionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("collection", "collection", reader)
                // emptyState has no null or missing check: a JSON null and an absent key both
                // leave it null, unlike collection, which throws in either case.
                1 -> emptyState = emptyStateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchCollectionResponseDto(collection = collection ?:
                throw Util.missingProperty("collection", "collection", reader), emptyState =
                emptyState)
    }

    override fun toJson(writer: JsonWriter, value_: FetchCollectionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection")
        collectionAdapter.toJson(writer, value_.collection)
        // The emptyState name is written unconditionally; a null value is passed on to
        // emptyStateAdapter rather than skipped here.
        writer.name("emptyState")
        emptyStateAdapter.toJson(writer, value_.emptyState)
        writer.endObject()
    }

    /**
     * 48 is exactly the length of GeneratedJsonAdapter(FetchCollectionResponseDto): 20 + 1 + 26 +
     * 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("FetchCollectionResponseDto").
                append(')')
    }
}
