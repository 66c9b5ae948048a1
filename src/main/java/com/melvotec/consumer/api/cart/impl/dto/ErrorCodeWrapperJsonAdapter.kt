/*
 * Reads and writes ErrorCodeWrapper as a JSON object with one required key, code. Moshi loads this
 * class by name when it is asked for ErrorCodeWrapper's adapter. fromJson collects the value while
 * streaming and builds the wrapper only after the object closes.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorCodeWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorCodeWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorCodeWrapper {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code fails here at once, so the later missing check only
                    // catches an absent key. For example, {"code":null} throws here and {} throws
                    // below.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped. Unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ErrorCodeWrapper(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ErrorCodeWrapper?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ErrorCodeWrapper").append(')')
    }
}
