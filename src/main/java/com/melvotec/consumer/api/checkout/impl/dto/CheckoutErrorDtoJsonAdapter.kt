/*
 * Reads and writes CheckoutErrorDto as a JSON object with the keys title, message, code and
 * trackingData. fromJson matches each key against options and passes the value to either a string
 * adapter or a TrackingDataDto adapter from Moshi. No field is required, so an empty object {}
 * yields a DTO with all four fields null. toJson writes all four keys in that order.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

internal class CheckoutErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutErrorDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "message", "code", "trackingData")

    /**
     * One string adapter serves title, message and code, and its result is stored without a null
     * check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val trackingDataDtoAdapter: JsonAdapter<TrackingDataDto?> =
        moshi.adapter(TrackingDataDto::class.java, emptySet(), "trackingData")

    override fun fromJson(
        reader: JsonReader
    ): CheckoutErrorDto {
        var title: String? = null
        var message: String? = null
        var code: String? = null
        var trackingData: TrackingDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order in options: title 0, message 1, code 2,
            // trackingData 3. An unknown key gives -1 and is skipped with its value. A repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                }

                2 -> {
                    code = stringAdapter.fromJson(reader)
                }

                3 -> {
                    trackingData = trackingDataDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No missing-property checks are made, because every constructor parameter is nullable and
        // an absent key simply leaves its field null.
        return CheckoutErrorDto(title, message, code, trackingData)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutErrorDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(
                writer, value.title
            )
            writer.name("message")
            this.stringAdapter.toJson(
                writer, value.message
            )
            writer.name("code")
            this.stringAdapter.toJson(
                writer, value.code
            )
            writer.name("trackingData")
            this.trackingDataDtoAdapter.toJson(
                writer, value.trackingData
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(38, "GeneratedJsonAdapter(CheckoutErrorDto)")
    }
}
