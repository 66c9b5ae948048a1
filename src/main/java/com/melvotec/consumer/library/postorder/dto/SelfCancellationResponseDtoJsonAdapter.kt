/*
 * Converts SelfCancellationResponseDto to and from a JSON object keyed by code and message.
 * fromJson walks every key, stores known ones in nullable locals through a shared string adapter
 * and discards the rest. It validates both fields only after the object is closed. toJson writes
 * code first, then message.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelfCancellationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCancellationResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): SelfCancellationResponseDto? {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input such as {"code":null}, the null read fails here at once rather than at
                // the final check.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    // skipName must come before skipValue so that the unknown key and its whole
                    // value, even a nested object, are consumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"code":"x"}, the loop ends with message still null, and the
        // missingProperty check below throws.
        return SelfCancellationResponseDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SelfCancellationResponseDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, `value`.code)
        writer.name("message")
        stringAdapter.toJson(writer, `value`.message)
        writer.endObject()
    }

    /**
     * 49 = 21 for the prefix + 27 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SelfCancellationResponseDto").append(')')
    }
}
