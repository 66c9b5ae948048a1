/*
 * Converts DelayDto to and from JSON through Moshi's streaming reader and writer. fromJson walks
 * the object's keys once and stores each known value in a local, skipping unknown keys. It builds
 * the DTO only after endObject. toJson writes both keys in a fixed order.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DelayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DelayDto>() {
    /**
     * Index order here is what selectName returns below: 0 for is_order_delayed and 1 for
     * delayed_status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_order_delayed", "delayed_status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDelayed")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "delayedStatus")

    override fun fromJson(reader: JsonReader): DelayDto {
        var isDelayed: Boolean? = null
        var delayedStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws at once, while a missing key is caught only after
                    // the loop. A repeated key overwrites the earlier value.
                    isDelayed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDelayed", "is_order_delayed", reader)
                }
                1 -> delayedStatus = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1, so the unmatched name and its whole value, nested or
                    // not, are consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return DelayDto(
            isDelayed = isDelayed ?: throw Util.missingProperty("isDelayed", "is_order_delayed", reader),
            delayedStatus = delayedStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: DelayDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_order_delayed").also { booleanAdapter.toJson(writer, value.isDelayed) }
        writer.name("delayed_status").also { stringAdapter.toJson(writer, value.delayedStatus) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DelayDto)"
}
