/*
 * Converts between JSON objects and OrderStatusEventDto for Moshi, mapping the keys case, state,
 * time and extra_message to the four constructor arguments. fromJson walks the object once and
 * sends each key through the options table to a local slot. It skips unknown keys and builds the
 * DTO only after endObject, so an absent key is reported only once the whole object has been
 * consumed. toJson writes all four keys in a fixed order. One string adapter serves the three text
 * fields, while extra_message goes through a primitive boolean adapter.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusEventDto>() {
    /**
     * Position in this list is the index selectName returns: 0 case, 1 state, 2 time, 3
     * extra_message. Reordering it without changing the when branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("case", "state", "time", "extra_message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "case")
    /**
     * The extra_message key holds a boolean, so a string or number there fails in this adapter
     * instead of being converted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "extraMessage")

    override fun fromJson(reader: JsonReader): OrderStatusEventDto {
        reader.beginObject()
        var case: String? = null
        var state: String? = null
        var time: String? = null
        var extraMessage: Boolean? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit null
            // for any of the four keys throws at once, naming both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> {
                    case = stringAdapter.fromJson(reader)
                    if (case == null) {
                        throw Util.unexpectedNull("case", "case", reader)
                    }
                }

                1 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }

                2 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }

                3 -> {
                    extraMessage = booleanAdapter.fromJson(reader)
                    if (extraMessage == null) {
                        throw Util.unexpectedNull("extraMessage", "extra_message", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusEventDto(
            case = case ?: throw Util.missingProperty("case", "case", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            extraMessage = extraMessage ?: throw Util.missingProperty("extraMessage", "extra_message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusEventDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("case")
        stringAdapter.toJson(writer, value.case)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("extra_message")
        booleanAdapter.toJson(writer, value.extraMessage)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the length of the appended text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(OrderStatusEventDto)") }
}
