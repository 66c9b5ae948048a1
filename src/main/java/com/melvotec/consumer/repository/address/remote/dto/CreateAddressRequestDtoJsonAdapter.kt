/*
 * Converts CreateAddressRequestDto to and from a JSON object with snake_case keys, using Moshi.
 * fromJson matches each key by its position in options and decodes the value into a local with one
 * of four delegate adapters. It builds the DTO only after endObject, so required fields are
 * checked once the whole object is read. toJson writes the same thirteen keys in the same order
 * through the same delegates, which are shared by value type rather than by field.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class CreateAddressRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAddressRequestDto>() {

    /**
     * selectName returns a name's index in this list, so this order must match the when branches
     * in fromJson; reordering or inserting a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "street_address", "latitude", "longitude", "city", "post_code",
        "country_code", "comment", "house_number", "floor_number",
        "name_on_doorbell", "building_type", "building_location", "is_default"
    )
    /**
     * Serves every required String property (street_address, city, post_code, country_code,
     * comment), not only the street address.
     */
    private val streetAddressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetAddress")
    /**
     * Serves both latitude and longitude; the primitive double type makes a JSON null an error
     * rather than a value.
     */
    private val latitudeAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    /**
     * Declared nullable, so it serves all five optional String properties and yields null for a
     * JSON null.
     */
    private val houseNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "houseNumber")
    private val isDefaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    /**
     * An explicit JSON null on a required key fails at once with unexpectedNull, while a required
     * key that never appears fails with missingProperty after the object closes. Optional keys
     * that are left out or set to null both end as null.
     */
    override fun fromJson(reader: JsonReader): CreateAddressRequestDto {
        var streetAddress: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var postCode: String? = null
        var countryCode: String? = null
        var comment: String? = null
        var houseNumber: String? = null
        var floorNumber: String? = null
        var nameOnDoorbell: String? = null
        var buildingType: String? = null
        var buildingLocation: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> streetAddress = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "street_address", reader)
                1 -> latitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> city = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                4 -> postCode = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode", "post_code", reader)
                5 -> countryCode = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                6 -> comment = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                // No null check here, so an absent or null house_number both leave the property
                // null.
                7 -> houseNumber = houseNumberAdapter.fromJson(reader)
                8 -> floorNumber = houseNumberAdapter.fromJson(reader)
                9 -> nameOnDoorbell = houseNumberAdapter.fromJson(reader)
                10 -> buildingType = houseNumberAdapter.fromJson(reader)
                11 -> buildingLocation = houseNumberAdapter.fromJson(reader)
                12 -> isDefault = isDefaultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
            }
        }
        reader.endObject()
        // Locals start as null, so a null here means the key never appeared; a repeated key keeps
        // its last value.
        return CreateAddressRequestDto(
            streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "street_address", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            postCode = postCode ?: throw Util.missingProperty("postCode", "post_code", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            houseNumber = houseNumber,
            floorNumber = floorNumber,
            nameOnDoorbell = nameOnDoorbell,
            buildingType = buildingType,
            buildingLocation = buildingLocation,
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader)
        )
    }

    /**
     * A null DTO is refused; callers that need null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CreateAddressRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street_address")
        streetAddressAdapter.toJson(writer, value.streetAddress)
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.name("city")
        streetAddressAdapter.toJson(writer, value.city)
        writer.name("post_code")
        streetAddressAdapter.toJson(writer, value.postCode)
        writer.name("country_code")
        streetAddressAdapter.toJson(writer, value.countryCode)
        writer.name("comment")
        streetAddressAdapter.toJson(writer, value.comment)
        // Optional fields are written even when null; whether the name and null reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("house_number")
        houseNumberAdapter.toJson(writer, value.houseNumber)
        writer.name("floor_number")
        houseNumberAdapter.toJson(writer, value.floorNumber)
        writer.name("name_on_doorbell")
        houseNumberAdapter.toJson(writer, value.nameOnDoorbell)
        writer.name("building_type")
        houseNumberAdapter.toJson(writer, value.buildingType)
        writer.name("building_location")
        houseNumberAdapter.toJson(writer, value.buildingLocation)
        writer.name("is_default")
        isDefaultAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateAddressRequestDto)"
}
