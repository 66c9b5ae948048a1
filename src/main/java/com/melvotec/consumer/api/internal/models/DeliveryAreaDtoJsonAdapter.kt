/*
 * Converts DeliveryAreaDto to and from JSON whose keys differ from the Kotlin property names.
 * Three adapters are resolved from Moshi once, when this adapter is constructed: one for strings,
 * one for a list of coordinate lists, and one for a single CoordinateDto. The last two pass each
 * coordinate to whatever adapter Moshi holds for CoordinateDto. fromJson requires all three keys.
 * toJson writes them back under their JSON names.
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
 *
 * Note: `turfs` JSON → `coordinateLists` dans le DTO
 *       Le mapping JSON→propriété est géré ici directement.
 */
public class DeliveryAreaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAreaDto>() {

    /**
     * This lists the JSON names, not the property names. The order fixes the indices used in
     * fromJson: slug is 0, turfs is 1 and default_location is 2.
     */
    val options = JsonReader.Options.of("slug", "turfs", "default_location")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "hubSlug")

    /**
     * Building the full type List<List<CoordinateDto>> lets Moshi nest a list adapter inside a
     * list adapter around the CoordinateDto adapter. A raw List class would parse the elements as
     * generic maps.
     */
    val coordinateListsAdapter = moshi.adapter<List<List<CoordinateDto>>>(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, CoordinateDto::class.java),
        ),
        emptySet(),
        "coordinateLists",
    )

    val defaultLocationAdapter = moshi.adapter<CoordinateDto>(CoordinateDto::class.java, emptySet(), "defaultLocation")

    override fun fromJson(reader: JsonReader): DeliveryAreaDto {
        var slug: String? = null
        var coordinateLists: List<List<CoordinateDto>>? = null
        var defaultLocation: CoordinateDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each error carries both names. A null slug, for example, reports property
                // hubSlug with JSON key slug, so the two strings must stay paired when either is
                // renamed.
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubSlug", "slug", reader)
                // "turfs":[] or "turfs":[[]] gives empty lists and is accepted. Only null or a
                // missing key fails.
                1 -> coordinateLists = coordinateListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinateLists", "turfs", reader)
                2 -> defaultLocation = defaultLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultLocation", "default_location", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DeliveryAreaDto(
            hubSlug = slug ?: throw Util.missingProperty("hubSlug", "slug", reader),
            coordinateLists = coordinateLists ?: throw Util.missingProperty("coordinateLists", "turfs", reader),
            defaultLocation = defaultLocation ?: throw Util.missingProperty("defaultLocation", "default_location", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAreaDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.hubSlug)
        writer.name("turfs")
        coordinateListsAdapter.toJson(writer, value.coordinateLists)
        writer.name("default_location")
        defaultLocationAdapter.toJson(writer, value.defaultLocation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryAreaDto)"
}
