/*
 * Reads and writes SelfCancellationDto as a JSON object with the keys order_number and reason.
 * fromJson accepts the keys in any order and fills two nullable locals through one shared string
 * adapter. Unknown keys are skipped along with their values. Both locals are checked only after
 * endObject, so an absent key fails with a missing-property error, while an explicit JSON null
 * fails at once. toJson writes both keys in a fixed order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelfCancellationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCancellationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_number", "reason")

    /**
     * One adapter serves both fields because both are plain strings with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderNumber")

    override fun fromJson(reader: JsonReader): SelfCancellationDto? {
        var orderNumber: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is order_number and 1 is reason, following the order in options. -1 marks a
            // key outside that list.
            when (reader.selectName(options)) {
                0 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderNumber", "order_number", reader,
                )
                1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelfCancellationDto(
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: SelfCancellationDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_number")
        stringAdapter.toJson(writer, `value`.orderNumber)
        writer.name("reason")
        stringAdapter.toJson(writer, `value`.reason)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SelfCancellationDto").append(')')
    }
}
