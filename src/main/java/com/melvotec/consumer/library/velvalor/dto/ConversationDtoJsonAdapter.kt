/*
 * Converts ConversationDto to and from a JSON object whose "id" key holds the optional
 * conversationId and whose "hash" key holds the required hash. fromJson reads the keys in any
 * order into local variables. It builds the object only after the closing brace, so a missing hash
 * is reported once the whole object has been read. toJson writes both keys in a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ConversationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationDto>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hash")


    private val conversationIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "conversationId")

    private val hashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")


    override fun fromJson(reader: JsonReader): ConversationDto {
        var conversationId: String? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> conversationId = conversationIdAdapter.fromJson(reader)
                1 -> hash = hashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    // The name and its value are skipped together so the reader stays on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationDto(
            conversationId = conversationId,
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        conversationIdAdapter.toJson(writer, value_.conversationId)
        writer.name("hash")
        hashAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConversationDto").append(')')
    }
}
