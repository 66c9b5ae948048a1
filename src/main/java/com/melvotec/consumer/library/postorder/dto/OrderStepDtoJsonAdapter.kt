/*
 * Maps JSON objects with the keys icon, title, message and time to OrderStepDto and back. fromJson
 * requires icon and title: an explicit null throws at once, and an absent key throws after the
 * object closes. message and time may be null or absent. Unknown keys are skipped, and toJson
 * writes the four keys in a fixed order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStepDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStepDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "message", "time")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")
    /**
     * titleAdapter and textFieldAdapter are looked up for the same OrderStepTextFieldDto type and
     * differ only in declared nullability. That is why title is null-checked in fromJson while
     * message and time are stored as read.
     */
    private val titleAdapter: JsonAdapter<OrderStepTextFieldDto> = moshi.adapter(OrderStepTextFieldDto::class.java, emptySet(), "title")
    private val textFieldAdapter: JsonAdapter<OrderStepTextFieldDto?> = moshi.adapter(OrderStepTextFieldDto::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): OrderStepDto {
        reader.beginObject()
        var icon: String? = null
        var title: OrderStepTextFieldDto? = null
        var message: OrderStepTextFieldDto? = null
        var time: OrderStepTextFieldDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // A nested object here goes through the OrderStepTextFieldDto adapter, so a
                // message or time lacking text, color or type makes the whole step fail.
                2 -> message = textFieldAdapter.fromJson(reader)
                3 -> time = textFieldAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent icon or title is detected only here, after the whole object has been consumed.
        reader.endObject()
        return OrderStepDto(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message,
            time = time
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStepDto?) {
        // A null DTO is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        textFieldAdapter.toJson(writer, value.message)
        writer.name("time")
        textFieldAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(OrderStepDto)") }
}
