/*
 * Reads and writes a time slot as a JSON object of four required string fields: id, type, start
 * and end. fromJson fills a local per key and skips unknown ones, then rejects the object if any
 * of the four is absent; toJson writes all four keys in the same order. Values are kept as given
 * strings, with no parsing of start or end.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Written for UpdatedTimeSlotDto (@JsonClass(generateAdapter = true)), which had no generated
// adapter in the tree; same form as its neighbours' generated adapters.
class UpdatedTimeSlotDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatedTimeSlotDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "start", "end")

    /**
     * This one String adapter is shared by all four keys; the id label only names the field in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UpdatedTimeSlotDto {
        var id: String? = null
        var type: String? = null
        var start: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys fails at once, since the String adapter
                // returns null for it.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                3 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in key order, so {"id":"a","type":"b"} is reported as missing start, not end.
        return UpdatedTimeSlotDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatedTimeSlotDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    /**
     * 40 is the label's exact length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdatedTimeSlotDto").append(')')
    }
}
