/*
 * Reads and writes the response envelope and hands the nested "data" object to the PreferencesDto
 * adapter obtained from Moshi. Any other top-level keys are skipped. "data" must be present and
 * not null, or a Util exception is thrown while parsing.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PreferencesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreferencesResponseDto>() {
    /**
     * There is only one key, so selectName yields 0 for "data" and -1 for every other name.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("data")

    val preferencesDtoAdapter: JsonAdapter<PreferencesDto> =
        moshi.adapter(PreferencesDto::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PreferencesResponseDto {
        reader.beginObject()
        var data: PreferencesDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = preferencesDtoAdapter.fromJson(reader)
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so an empty object {} is still read to its end
        // before this fails.
        return PreferencesResponseDto(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferencesResponseDto?) {
        // A null value is rejected rather than written; callers that want a JSON null must wrap
        // the adapter with nullSafe().
        if (value == null) throw NullPointerException("value" + "_" + " was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        preferencesDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferencesResponseDto)"
}
