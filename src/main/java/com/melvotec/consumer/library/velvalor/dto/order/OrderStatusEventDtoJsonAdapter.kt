/*
 * Reads and writes OrderStatusEventDto as a JSON object with the string keys case, state and time
 * and the boolean key extra_message. Two adapters from the given Moshi cover all four: one for
 * String, shared by the three text fields, and one for Boolean. fromJson accepts keys in any
 * order, skips unknown ones, and throws on a JSON null or an absent key, so every returned event
 * has all four values. toJson emits the four keys in options order.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderStatusEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusEventDto>() {
    public final val booleanAdapter: JsonAdapter<Boolean>
    public final val options: JsonReader.Options
    public final val stringAdapter: JsonAdapter<String>

    init {
        // The branch numbers in fromJson are positions in this list: 0 case, 1 state, 2 time, 3
        // extra_message.
        val options = JsonReader.Options.of("case", "state", "time", "extra_message")
        this.options = options
        val annotations = emptySet<Annotation>()
        val adapter = moshi.adapter<String>(String::class.java, annotations, "case")
        this.stringAdapter = adapter
        // Boolean::class.java is Kotlin's primitive boolean class, unlike the boxed javaObjectType
        // used for nullable booleans.
        val adapter2 = moshi.adapter<Boolean>(Boolean::class.java, annotations, "extraMessage")
        this.booleanAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): OrderStatusEventDto {
        reader.beginObject()
        var case: String? = null
        var state: String? = null
        var time: String? = null
        var extraMessage: Boolean? = null

        while (reader.hasNext()) {
            // A key that repeats is read again and overwrites the earlier value; any other name
            // falls to -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    case = stringAdapter.fromJson(reader)
                    // A present key holding JSON null, such as "time": null, is rejected here and
                    // named by both its property name and its JSON name.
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
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are absent the error names the
        // first one, case before state.
        if (case == null) {
            throw Util.missingProperty("case", "case", reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        if (time == null) {
            throw Util.missingProperty("time", "time", reader)
        }
        if (extraMessage == null) {
            throw Util.missingProperty("extraMessage", "extra_message", reader)
        }
        return OrderStatusEventDto(case, state, time, extraMessage)
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusEventDto?) {
        // Null input throws rather than producing JSON null.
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

    override fun toString(): String {
        // The capacity of 41 is the exact length of the label.
        return buildString(41) { append("GeneratedJsonAdapter(OrderStatusEventDto)") }
    }
}
