/*
 * Converts each status-event JSON object, with the keys case, state, time and extra_message, to
 * and from OrderStatusEventDto. All four keys are required. fromJson collects them into nullable
 * locals as they appear, in any order, and the constructor call then checks that none is missing.
 * Three fields share one String adapter, extra_message uses Moshi's primitive boolean adapter, and
 * toJson writes the four keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderStatusEventDto>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("case", "state", "time", "extra_message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "case",
        )

    /**
     * The primitive boolean type is requested, so the reader itself rejects a JSON null in
     * extra_message before the unexpectedNull check is reached.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "extraMessage",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusEventDto)"

    override fun fromJson(reader: JsonReader): OrderStatusEventDto {
        var case: String? = null
        var state: String? = null
        var time: String? = null
        // This local is a nullable Boolean only to mark a key not yet seen; the DTO field itself
        // is non-null.
        var extraMessage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    case =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "case",
                            "case",
                            reader,
                        )
                }
                1 -> {
                    state =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader,
                        )
                }
                2 -> {
                    time =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader,
                        )
                }
                3 -> {
                    extraMessage =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "extraMessage",
                            "extra_message",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra keys in an event do not affect the four known ones.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here and names both spellings; for example, an event without
        // extra_message reports the property extraMessage and the JSON name extra_message.
        return OrderStatusEventDto(
            case = case ?: throw Util.missingProperty("case", "case", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            extraMessage =
                extraMessage ?: throw Util.missingProperty(
                    "extraMessage",
                    "extra_message",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderStatusEventDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("case")
        this.stringAdapter.toJson(writer, value.case)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("time")
        this.stringAdapter.toJson(writer, value.time)
        writer.name("extra_message")
        this.booleanAdapter.toJson(writer, value.extraMessage)
        writer.endObject()
    }
}
