/*
 * Converts OrderStepTextFieldDto to and from a JSON object with the string keys text, color and
 * type. One string adapter reads all three. An explicit null throws on the spot, an absent key
 * throws after the object closes, and unrecognized keys are skipped along with their values.
 * toJson emits the three keys in a fixed order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStepTextFieldDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStepTextFieldDto>() {
    /**
     * selectName returns 0 for text, 1 for color and 2 for type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): OrderStepTextFieldDto {
        reader.beginObject()
        var text: String? = null
        var color: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // skipName followed by skipValue discards an unknown key and its whole value,
                    // including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"Ready","color":"red"} arrives here with type still null and throws a
        // missing-property error naming type.
        return OrderStepTextFieldDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStepTextFieldDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 43 equals the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(OrderStepTextFieldDto)") }
}
