/*
 * Reads and writes AddressListItemDto as a JSON object mixing strings, two doubles and a boolean.
 * fromJson reads keys in any order, picks a typed adapter per slot by the options index and skips
 * unknown keys. After the closing brace it requires all ten non-null keys before building the
 * object. toJson writes all fifteen keys in options order through the same four adapters, which
 * are fetched once from the supplied Moshi and shared by every call.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AddressListItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressListItemDto>() {

    /**
     * selectName returns the index of the matched key here, so the numbered branches below depend
     * on this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "tag",
        "street_address",
        "latitude",
        "longitude",
        "city",
        "post_code",
        "country_code",
        "comment",
        "house_number",
        "floor_number",
        "name_on_doorbell",
        "building_type",
        "building_location",
        "is_default",
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Looked up with the primitive double class, since latitude and longitude are non-null
     * Doubles; one instance serves both keys.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "houseNumber")
    /**
     * Primitive boolean adapter for is_default.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")


    override fun toString(): String = "GeneratedJsonAdapter(AddressListItemDto)"


    override fun fromJson(reader: JsonReader): AddressListItemDto {

        reader.beginObject()

        // Even latitude, longitude and isDefault start as nullable boxes, so null can mean the key
        // has not been read yet.
        var id: String? = null
        var tag: String? = null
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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread; skipName then skipValue drop it
                    // and its whole value, for example a nested "extra":{...} object.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated id overwrites the earlier one; a null result throws unexpectedNull
                // with the Kotlin and JSON names.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> tag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)

                2 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streetAddress",
                    "street_address",
                    reader
                )
                // Same guard for numeric keys: latitude must be present and non-null.
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude",
                    "latitude",
                    reader
                )

                4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude",
                    "longitude",
                    reader
                )

                5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                6 -> postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postCode",
                    "post_code",
                    reader
                )
                7 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCode",
                    "country_code",
                    reader
                )
                8 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                // The five building and doorbell details accept JSON null and stay null when
                // absent.
                9 -> houseNumber = nullableStringAdapter.fromJson(reader)
                10 -> floorNumber = nullableStringAdapter.fromJson(reader)
                11 -> nameOnDoorbell = nullableStringAdapter.fromJson(reader)
                12 -> buildingType = nullableStringAdapter.fromJson(reader)
                13 -> buildingLocation = nullableStringAdapter.fromJson(reader)
                // is_default is required; a null result throws rather than defaulting to false.
                14 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isDefault",
                    "is_default",
                    reader
                )
            }
        }

        // Closing the object first means all keys, including unknown ones, are consumed before any
        // missingProperty check below.
        reader.endObject()

        // Worked case: {"id":"a1","tag":"home", ..., "latitude":52.5} with no longitude key
        // reaches longitude = null and throws missingProperty("longitude", "longitude").
        var result = AddressListItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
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
            isDefault = isDefault ?: throw Util.missingProperty(
                "isDefault",
                "is_default",
                reader
            )
        )
        return result
    }

    /**
     * A null value throws NullPointerException; callers needing null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AddressListItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Field order matches options order; latitude and longitude are written as JSON numbers
        // and is_default as a JSON boolean.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("street_address")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("post_code")
        stringAdapter.toJson(writer, value.postCode)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("house_number")
        // A null detail is passed to the writer as JSON null, which is kept or omitted according
        // to its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("floor_number")
        nullableStringAdapter.toJson(writer, value.floorNumber)
        writer.name("name_on_doorbell")
        nullableStringAdapter.toJson(writer, value.nameOnDoorbell)
        writer.name("building_type")
        nullableStringAdapter.toJson(writer, value.buildingType)
        writer.name("building_location")
        nullableStringAdapter.toJson(writer, value.buildingLocation)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)

        writer.endObject()
    }
}
