/*
 * Translates DeliveryTimeDto to and from JSON using Moshi's streaming reader and writer. fromJson
 * reads keys in any order into nullable locals and skips keys it does not know. After endObject it
 * requires both status and time before building the DTO. toJson emits status, time and
 * formatted_time in that order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryTimeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryTimeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "time", "formatted_time")
    /**
     * stringAdapter and nullableStringAdapter come from the same lookup; only the declared Kotlin
     * type differs, and non-null is enforced by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "timeInMinutes")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedTime")

    override fun fromJson(reader: JsonReader): DeliveryTimeDto {
        var status: String? = null
        var timeInMinutes: Int? = null
        var formattedTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for status or time fails here with unexpectedNull, naming both
                // the property and the JSON key.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> timeInMinutes = integerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeInMinutes", "time", reader)
                2 -> formattedTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Checks run in argument order, so a body with neither status nor time reports status as
        // the missing property.
        return DeliveryTimeDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            timeInMinutes = timeInMinutes ?: throw Util.missingProperty("timeInMinutes", "time", reader),
            formattedTime = formattedTime
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryTimeDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status").also { stringAdapter.toJson(writer, value.status) }
        writer.name("time").also { integerAdapter.toJson(writer, value.timeInMinutes) }
        // A null formattedTime still gets its key written; the writer's serializeNulls setting
        // decides whether the null appears.
        writer.name("formatted_time").also { nullableStringAdapter.toJson(writer, value.formattedTime) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryTimeDto)"
}
