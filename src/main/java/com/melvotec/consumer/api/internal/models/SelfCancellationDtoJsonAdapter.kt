/*
 * Converts a SelfCancellationDto to and from JSON, mapping order_number to orderNumber and reason
 * to reason. Both strings must be present and non-null; unknown members are skipped. toJson writes
 * order_number and then reason.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelfCancellationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelfCancellationDto>() {
    private val options = JsonReader.Options.of("order_number", "reason")

    /**
     * The same String adapter handles both orderNumber and reason, for reading and for writing.
     */
    private val orderNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "orderNumber")

    override fun toString() = "GeneratedJsonAdapter(SelfCancellationDto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): SelfCancellationDto {
        var orderNumber: String? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderNumber = orderNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber", "order_number", reader)
                // Like order_number, a JSON null for reason throws unexpectedNull rather than
                // becoming an empty string.
                1 -> reason = orderNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"order_number":"1"} the build throws missingProperty naming reason.
        return SelfCancellationDto(
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelfCancellationDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The JSON keys written here match those in options, so the output can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("order_number")
        orderNumberAdapter.toJson(writer, value.orderNumber)
        writer.name("reason")
        orderNumberAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
