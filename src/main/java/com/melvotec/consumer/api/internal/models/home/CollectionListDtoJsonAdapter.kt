/*
 * Converts between a JSON object and CollectionListDto, using Moshi only to get the list adapter
 * it hands the array to. fromJson walks the object's names once, keeps the "collections" value and
 * skips every other key, then fails if that key never appeared. toJson writes the object back with
 * that single key.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CollectionListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionListDto>() {
    /**
     * Pre-encodes the one known key, so selectName returns 0 for "collections" and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collections")

    /**
     * The List<CollectionDto> type is built explicitly because the element type is erased at
     * runtime; emptySet() asks for an adapter with no qualifier annotations.
     */
    private val collectionsAdapter: JsonAdapter<List<CollectionDto>> = moshi.adapter<List<CollectionDto>>(Types.newParameterizedType(List::class.java,
            CollectionDto::class.java), emptySet(), "collections")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CollectionListDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CollectionListDto {
        var collections: List<CollectionDto>? = null
        reader.beginObject()
        // A repeated "collections" key overwrites the earlier list, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, with the reader's path in the
                    // message, instead of reaching the missing-key check below.
                    collections = collectionsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("collections", "collections", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null local only when the key was absent, e.g. {} or {"other": 1}, which
        // throws a missing-property error.
        return CollectionListDto(
            collections = collections ?: throw Util.missingProperty("collections", "collections",
                    reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionListDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collections")
        collectionsAdapter.toJson(writer, value.collections)
        writer.endObject()
    }
}
