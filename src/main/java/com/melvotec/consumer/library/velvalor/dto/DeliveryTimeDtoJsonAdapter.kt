/*
 * Maps DeliveryTimeDto to and from a JSON object with "status", "time" and "formatted_time" keys;
 * the Kotlin field timeInMinutes is stored under "time". fromJson walks the keys in whatever order
 * they arrive. It rejects an explicit null for either required field at once, and a missing
 * required field only after the object is closed. toJson writes all three keys in the options
 * order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class DeliveryTimeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryTimeDto>() {
    /**
     * Positions 0, 1 and 2 here are the when branches in fromJson; a name not listed makes
     * selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "time", "formatted_time")


    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val timeInMinutesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "timeInMinutes")

    private val formattedTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formattedTime")


    override fun fromJson(reader: JsonReader): DeliveryTimeDto {
        var status: String? = null
        var timeInMinutes: Int? = null
        var formattedTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // The error names both the Kotlin property and the JSON key, here timeInMinutes
                // and time, so a failure can be traced in either form.
                1 -> timeInMinutes = timeInMinutesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeInMinutes", "time", reader)
                2 -> formattedTime = formattedTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // status is checked before timeInMinutes, so an object missing both reports status.
        return DeliveryTimeDto(
            status = status ?: throw Util.missingProperty("status", "status", reader), 
            timeInMinutes = timeInMinutes ?: throw Util.missingProperty("timeInMinutes", "time", reader), 
            formattedTime = formattedTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryTimeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("time")
        timeInMinutesAdapter.toJson(writer, value_.timeInMinutes)
        writer.name("formatted_time")
        formattedTimeAdapter.toJson(writer, value_.formattedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeliveryTimeDto").append(')')
    }
}
