/*
 * Converts the JSON object {"latitude": ..., "longitude": ...} to and from CartCoordinateDto.
 * fromJson reads keys in any order through one shared double adapter, skips unknown keys and
 * requires both coordinates once the object ends. toJson always writes latitude first, then
 * longitude.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

class CartCoordinateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCoordinateDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * A single adapter for primitive double serves both coordinates. The "latitude" name is only
     * passed to Moshi while it resolves the adapter; longitude reuses the same instance.
     */
    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): CartCoordinateDto {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields such as an
                    // altitude would be ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both keys are required; {"latitude": 1.5} alone throws missingProperty for longitude.
        return CartCoordinateDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartCoordinateDto?) {
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("latitude")
        // Moshi's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such
        // coordinates fail while writing.
        doubleAdapter.toJson(writer, v.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, v.longitude)
        writer.endObject()
    }

    override fun toString(): String = ScaleUpdater.buildString(39, "GeneratedJsonAdapter(CartCoordinateDto)")
}
