/*
 * Reads and writes OnTapActionDto as a JSON object with a single key, type, which must be present
 * and non-null. Any other keys are skipped. Parsing stores type in a local during the loop and
 * builds the DTO only after endObject.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnTapActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OnTapActionDto>() {
    private val options = JsonReader.Options.of("type")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): OnTapActionDto {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"type":"open","x":1} gives index 0 for type and -1 for x. {} reaches the
            // missingProperty check below, and {"type":null} throws inside the loop.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return OnTapActionDto(type)
    }

    /**
     * Writes a one-key object. Null input throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OnTapActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OnTapActionDto)"
    }
}
