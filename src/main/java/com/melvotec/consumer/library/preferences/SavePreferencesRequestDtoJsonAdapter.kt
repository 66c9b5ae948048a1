/*
 * Writes and parses the save request, whose only field is the answers list, handled by a
 * List<AnswerDto> adapter from Moshi. Parsing requires the "answers" key with a non-null value and
 * ignores any other keys. Writing emits an object with that single key.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

@Suppress("UNCHECKED_CAST")
class SavePreferencesRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavePreferencesRequestDto>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("answers")

    /**
     * Types.newParameterizedType keeps the element type, so each answer passes through the
     * AnswerDto adapter.
     */
    val answersAdapter: JsonAdapter<List<AnswerDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnswerDto::class.java), emptySet(), "answers")

    override fun fromJson(reader: JsonReader): SavePreferencesRequestDto {
        reader.beginObject()
        var answers: List<AnswerDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a null or a
                    // missing key fails.
                    answers = answersAdapter.fromJson(reader)
                    if (answers == null) throw Util.unexpectedNull("answers", "answers", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavePreferencesRequestDto(
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SavePreferencesRequestDto?) {
        // A null input throws before anything is written, so the writer receives no partial
        // object.
        if (value == null) throw NullPointerException("value" + "_" + " was null! " +
            "Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavePreferencesRequestDto)"
}
