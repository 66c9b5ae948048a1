/*
 * Converts SelfCancellationResponseDto to and from a JSON object with the keys code and message.
 * fromJson reads the members in any order, drops keys that are not in options and keeps the last
 * value of a repeated key. It builds the dto after the closing brace. toJson writes code and then
 * message, using the same String adapter that reading uses.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfCancellationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCancellationResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(SelfCancellationResponseDto)"

    override fun fromJson(reader: JsonReader): SelfCancellationResponseDto {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for code fails here at once through unexpectedNull. A key that never
                // appears is caught after endObject instead.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // The checks run in field order, so an empty object {} is reported as missing code, not
        // message.
        if (code == null) throw Util.missingProperty("code", "code", reader)
        if (message == null) throw Util.missingProperty("message", "message", reader)
        return SelfCancellationResponseDto(code, message)
    }

    override fun toJson(writer: JsonWriter, value_: SelfCancellationResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
