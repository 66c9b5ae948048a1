/*
 * Converts CoordinateDto to and from a JSON object with required numeric latitude and longitude
 * keys, using one Double adapter for both. The class name and its single Moshi constructor follow
 * the pattern Moshi uses to find generated adapters for @JsonClass(generateAdapter = true) types.
 * fromJson fills two nullable slots and validates them after endObject. toJson writes latitude and
 * then longitude.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ⚡ JsonAdapter généré — zero reflection
 */
public class CoordinateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinateDto>() {

    val options = JsonReader.Options.of("latitude", "longitude")

    val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): CoordinateDto {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This runs only after endObject, so {"latitude":1.5} reads cleanly and then fails here
        // for longitude.
        return CoordinateDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CoordinateDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("latitude")
        // JsonWriter refuses NaN or infinite doubles unless it is lenient, so such a coordinate
        // throws while writing.
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoordinateDto)"
}
