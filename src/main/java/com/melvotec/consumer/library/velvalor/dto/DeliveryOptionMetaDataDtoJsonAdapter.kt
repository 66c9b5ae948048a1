/*
 * Converts a JSON object with the keys type, start and end to and from DeliveryOptionMetaDataDto,
 * and treats all three as required strings. fromJson holds each value in a nullable local while it
 * scans the object and builds the DTO only after endObject. A JSON null fails at once, and a
 * missing key fails once the object has been consumed. toJson writes the three keys back in a
 * fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryOptionMetaDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryOptionMetaDataDto>() {

    /**
     * Indices here must match the when branches in fromJson: 0 is type, 1 is start and 2 is end.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "start", "end")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

    override fun fromJson(reader: JsonReader): DeliveryOptionMetaDataDto {
        reader.beginObject()

        var type: String? = null
        var start: String? = null
        var end: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that name/value pair is
            // skipped whole; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = DeliveryOptionMetaDataDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: DeliveryOptionMetaDataDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeliveryOptionMetaDataDto").append(')')
    }
}
