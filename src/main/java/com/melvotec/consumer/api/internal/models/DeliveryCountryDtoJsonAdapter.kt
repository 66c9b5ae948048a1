/*
 * Converts DeliveryCountryDto to and from JSON with required id, name and cities keys. Parsing a
 * country descends through its city list into each city's areas and their coordinates, with each
 * level going through the adapter Moshi resolves for its element type. Any failure at a lower
 * level propagates out of this fromJson. toJson writes id, name and cities in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ⚡ JsonAdapter généré — zero reflection
 */
public class DeliveryCountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryCountryDto>() {

    /**
     * The indices follow this order: id is 0, name is 1 and cities is 2. The when branches in
     * fromJson rely on it.
     */
    val options = JsonReader.Options.of("id", "name", "cities")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The parameterized List<DeliveryCityDto> type lets Moshi apply the DeliveryCityDto adapter to
     * each element instead of reading generic maps.
     */
    val citiesAdapter = moshi.adapter<List<DeliveryCityDto>>(
        Types.newParameterizedType(List::class.java, DeliveryCityDto::class.java),
        emptySet(),
        "cities",
    )

    override fun fromJson(reader: JsonReader): DeliveryCountryDto {
        var id: String? = null
        var name: String? = null
        var cities: List<DeliveryCityDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A null cities value is rejected at once. {"id":"x","name":"y"}, by contrast,
                // passes the loop and fails later, when the DTO is constructed.
                2 -> cities = citiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities", "cities", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DeliveryCountryDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cities = cities ?: throw Util.missingProperty("cities", "cities", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryCountryDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cities")
        // Delegates the whole nested tree of cities, areas and coordinates to the list adapter
        // created in the constructor.
        citiesAdapter.toJson(writer, value.cities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryCountryDto)"
}
