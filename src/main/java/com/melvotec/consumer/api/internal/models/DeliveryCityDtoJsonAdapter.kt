/*
 * Converts DeliveryCityDto to and from JSON with required id, name and delivery_areas keys, the
 * last stored in the areas property. The areas list uses a Moshi list adapter built for
 * DeliveryAreaDto. Each element goes through the adapter Moshi supplies for that type, and an
 * exception from any area aborts the whole city. fromJson accepts the keys in any order and
 * validates after the object closes. toJson writes id, name and delivery_areas in that order.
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
public class DeliveryCityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryCityDto>() {

    val options = JsonReader.Options.of("id", "name", "delivery_areas")

    /**
     * One String adapter serves both id and name. The "id" argument only labels Moshi's lookup
     * error messages.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    val areasAdapter = moshi.adapter<List<DeliveryAreaDto>>(
        Types.newParameterizedType(List::class.java, DeliveryAreaDto::class.java),
        emptySet(),
        "areas",
    )

    override fun fromJson(reader: JsonReader): DeliveryCityDto {
        var id: String? = null
        var name: String? = null
        var areas: List<DeliveryAreaDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // For example, {"id":"c","name":"n","delivery_areas":[]} hits indices 0, 1 and 2
                // in turn and fills every slot. areas becomes an empty list, which is accepted.
                2 -> areas = areasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areas", "delivery_areas", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The checks run in the order id, name, areas. If several keys are missing, only the first
        // of them in this order is reported.
        return DeliveryCityDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            areas = areas ?: throw Util.missingProperty("areas", "delivery_areas", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryCityDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("delivery_areas")
        areasAdapter.toJson(writer, value.areas)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryCityDto)"
}
