/*
 * Reads and writes HubResponseDto with Moshi, handing the nested details and coordinates objects
 * to delegates for HubDetailDto and CoordinateDto from the same Moshi instance. fromJson accepts
 * keys in any order, buffers each value in a local and skips unknown keys. It builds the object
 * only after the closing brace, failing if a required key was absent. toJson emits the seven keys
 * in declaration order through the same delegates, so an error inside a nested delegate comes out
 * of this adapter's call.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

internal class HubResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubResponseDto>() {
    /**
     * The when branches in fromJson match on each key's index in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "details",
        "country",
        "coordinates",
        "resolved_address",
        "delivers_to_requested_location",
        "delivery_tier_id",
    )
    /**
     * This delegate is shared by slug and country, and nullableStringAdapter likewise serves both
     * resolved_address and delivery_tier_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    private val hubDetailDtoAdapter: JsonAdapter<HubDetailDto> =
        moshi.adapter(HubDetailDto::class.java, emptySet(), "hubDetail")
    private val coordinateDtoAdapter: JsonAdapter<CoordinateDto> =
        moshi.adapter(CoordinateDto::class.java, emptySet(), "coordinate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resolvedAddress")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "deliversToRequestedLocation")

    override fun fromJson(reader: JsonReader): HubResponseDto {
        var slug: String? = null
        var hubDetail: HubDetailDto? = null
        var countryCode: String? = null
        var coordinate: CoordinateDto? = null
        var resolvedAddress: String? = null
        var deliversToRequestedLocation: Boolean? = null
        var deliveryTierId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "slug", "slug", reader
                        )
                }

                // The delegate consumes the whole nested details object, so any error inside it
                // ends this read too, and an explicit null here is rejected with unexpectedNull.
                1 -> {
                    hubDetail =
                        hubDetailDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hubDetail", "details", reader
                        )
                }

                2 -> {
                    countryCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "countryCode", "country", reader
                        )
                }

                3 -> {
                    coordinate =
                        coordinateDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coordinate", "coordinates", reader
                        )
                }

                4 -> resolvedAddress = nullableStringAdapter.fromJson(reader)

                5 -> {
                    // The value goes into a nullable Boolean so that false stays distinct from not
                    // yet seen; only null, never false, trips the missing-property check below.
                    deliversToRequestedLocation =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliversToRequestedLocation",
                            "delivers_to_requested_location",
                            reader,
                        )
                }

                6 -> deliveryTierId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // For a body holding only slug and details, construction throws missingProperty for
        // countryCode, the first absent required key in argument order, though coordinates and
        // delivers_to_requested_location are missing too.
        return HubResponseDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            hubDetail = hubDetail
                ?: throw Util.missingProperty("hubDetail", "details", reader),
            countryCode = countryCode
                ?: throw Util.missingProperty("countryCode", "country", reader),
            coordinate = coordinate
                ?: throw Util.missingProperty("coordinate", "coordinates", reader),
            resolvedAddress = resolvedAddress,
            deliversToRequestedLocation = deliversToRequestedLocation ?: throw Util.missingProperty(
                "deliversToRequestedLocation",
                "delivers_to_requested_location",
                reader,
            ),
            deliveryTierId = deliveryTierId,
        )
    }

    /**
     * A null value throws, so use nullSafe for nullable output. Nested objects are written by
     * their delegates between the surrounding keys.
     */
    override fun toJson(writer: JsonWriter, value: HubResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("details")
        hubDetailDtoAdapter.toJson(writer, value.hubDetail)
        writer.name("country")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("coordinates")
        coordinateDtoAdapter.toJson(writer, value.coordinate)
        writer.name("resolved_address")
        nullableStringAdapter.toJson(writer, value.resolvedAddress)
        writer.name("delivers_to_requested_location")
        booleanAdapter.toJson(writer, value.deliversToRequestedLocation)
        writer.name("delivery_tier_id")
        nullableStringAdapter.toJson(writer, value.deliveryTierId)
        writer.endObject()
    }

    override fun toString(): String =
        ScaleUpdater.buildString(36, "GeneratedJsonAdapter(HubResponseDto)")
}
