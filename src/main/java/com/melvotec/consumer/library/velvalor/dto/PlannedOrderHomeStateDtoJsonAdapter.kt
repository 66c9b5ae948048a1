/*
 * Reads and writes PlannedOrderHomeStateDto, which mixes two required fields with four optional
 * ones. Each field has its own adapter from Moshi. fromJson stores values in nullable locals
 * during one scan of the keys, throws only when state or is_clickable is null or missing, and
 * passes the optional values through as read. The message box and updated slot are read by Moshi's
 * adapters for the imported MessageBoxDto and for UpdatedTimeSlotDto, and toJson emits the keys in
 * a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.MessageBoxDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlannedOrderHomeStateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlannedOrderHomeStateDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("state", "is_clickable", "text", "message_box", "updated_slot", "current_pdt")

    private val stateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "state")

    private val isClickableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isClickable")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "text")

    private val messageBoxAdapter: JsonAdapter<MessageBoxDto?> = moshi.adapter(MessageBoxDto::class.java, kotlin.collections.emptySet(), "messageBoxDto")

    private val updatedTimeSlotAdapter: JsonAdapter<UpdatedTimeSlotDto?> = moshi.adapter(UpdatedTimeSlotDto::class.java, kotlin.collections.emptySet(), "updatedTimeSlotDto")

    /**
     * javaObjectType requests the boxed Integer adapter, which reads a JSON null as null instead
     * of failing the way a primitive int adapter would.
     */
    private val pdtDtoAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "pdt")

    override fun fromJson(reader: JsonReader): PlannedOrderHomeStateDto {
        reader.beginObject()
        var state: String? = null
        var isClickable: Boolean? = null
        var text: String? = null
        var messageBoxDto: MessageBoxDto? = null
        var updatedTimeSlotDto: UpdatedTimeSlotDto? = null
        var pdt: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                1 -> isClickable = isClickableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClickable", "is_clickable", reader)
                // Optional fields keep whatever the adapter returns, so a JSON null and an absent
                // key both leave the value null; a later duplicate key overwrites an earlier one.
                2 -> text = textAdapter.fromJson(reader)
                3 -> messageBoxDto = messageBoxAdapter.fromJson(reader)
                4 -> updatedTimeSlotDto = updatedTimeSlotAdapter.fromJson(reader)
                // A number that does not fit an Int, such as 3000000000, fails inside the adapter
                // instead of being stored.
                5 -> pdt = pdtDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"state":"x","is_clickable":false} builds a DTO with state x, isClickable false
        // and the other four fields null.
        val result = PlannedOrderHomeStateDto(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            isClickable = isClickable ?: throw Util.missingProperty("isClickable", "is_clickable", reader),
            text = text,
            messageBoxDto = messageBoxDto,
            updatedTimeSlotDto = updatedTimeSlotDto,
            pdt = pdt
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: PlannedOrderHomeStateDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("is_clickable")
        isClickableAdapter.toJson(writer, value.isClickable)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("message_box")
        messageBoxAdapter.toJson(writer, value.messageBoxDto)
        writer.name("updated_slot")
        updatedTimeSlotAdapter.toJson(writer, value.updatedTimeSlotDto)
        writer.name("current_pdt")
        pdtDtoAdapter.toJson(writer, value.pdt)
        writer.endObject()
    }

    /**
     * Capacity 46 equals the output length: 21 for the prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlannedOrderHomeStateDto").append(')')
    }
}
