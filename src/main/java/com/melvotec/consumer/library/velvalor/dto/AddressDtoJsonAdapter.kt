/*
 * Converts AddressDto to and from JSON with Moshi. The constructor resolves four delegate adapters
 * from the given Moshi once, and fromJson and toJson share them for every field of the matching
 * type. fromJson walks the object key by key and matches each name against options by index. It
 * keeps each value in a local and builds the AddressDto only after endObject, when every required
 * field must be present. toJson writes all eighteen keys in a fixed order, using the same
 * snake_case names it reads.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException

/**
 * The delegate adapters are looked up in the property initializers, so a Moshi that cannot supply
 * one makes construction fail rather than the first parse.
 */
internal class AddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDto>() {
    /**
     * The index of each name in this list is the branch number in the when of fromJson, so
     * reordering or inserting a name needs the same change to those branches; for example,
     * post_code sits at index 6 and fills postCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "tag", "street_address", "latitude", "longitude", "city", "post_code", "country_code", "house_number", "building_location", "building_type", "name_on_doorbell", "entrance", "floor_number", "comment", "is_elevator_available", "is_default", "order_id"
    )

    /**
     * Serves all thirteen required String fields; the last argument only names the property in
     * Moshi's lookup error.
     */
    private val tmpStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Serves latitude and longitude; the elvis operator in fromJson turns a null result into an
     * error.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "latitude"
    )

    /**
     * Boxed Boolean adapter used for both is_elevator_available and is_default.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isElevatorAvailable"
    )

    /**
     * The only adapter whose null result is kept, because order_id may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    /**
     * Expects the reader at the start of a JSON object and consumes the whole object. Required
     * keys are checked twice: an explicit JSON null throws unexpectedNull as soon as it is read,
     * while a key that never appears throws missingProperty when the object is built.
     */
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader
    ): AddressDto {
        // Each local stays null until its key is read, so null here means absent; a repeated key
        // overwrites the earlier value.
        var `id`: String? = null
        var `tag`: String? = null
        var `streetAddress`: String? = null
        var `latitude`: Double? = null
        var `longitude`: Double? = null
        var `city`: String? = null
        var `postCode`: String? = null
        var `countryCode`: String? = null
        var `houseNumber`: String? = null
        var `buildingLocation`: String? = null
        var `buildingType`: String? = null
        var `nameOnDoorbell`: String? = null
        var `entrance`: String? = null
        var `floorNumber`: String? = null
        var `comment`: String? = null
        var `isElevatorAvailable`: Boolean? = null
        var `isDefault`: Boolean? = null
        var `orderId`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its whole value,
                    // including any nested array or object, must be skipped before the next key is
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The elvis operator turns a JSON null for a required key into an immediate
                    // error that names both the Kotlin property and the JSON key.
                    `id` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    `tag` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tag",
                        "tag",
                        reader
                    )
                }

                2 -> {
                    // Here the two names differ, so an error reports streetAddress together with
                    // the key street_address.
                    `streetAddress` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "streetAddress",
                        "street_address",
                        reader
                    )
                }

                3 -> {
                    // latitude and longitude must both be present and non-null, and there is no
                    // default coordinate.
                    `latitude` = nullableDoubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "latitude",
                        "latitude",
                        reader
                    )
                }

                4 -> {
                    `longitude` = nullableDoubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "longitude",
                        "longitude",
                        reader
                    )
                }

                5 -> {
                    `city` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "city",
                        "city",
                        reader
                    )
                }

                6 -> {
                    `postCode` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "postCode",
                        "post_code",
                        reader
                    )
                }

                7 -> {
                    `countryCode` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "countryCode",
                        "country_code",
                        reader
                    )
                }

                8 -> {
                    `houseNumber` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "houseNumber",
                        "house_number",
                        reader
                    )
                }

                9 -> {
                    `buildingLocation` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "buildingLocation",
                        "building_location",
                        reader
                    )
                }

                10 -> {
                    `buildingType` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "buildingType",
                        "building_type",
                        reader
                    )
                }

                11 -> {
                    `nameOnDoorbell` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nameOnDoorbell",
                        "name_on_doorbell",
                        reader
                    )
                }

                12 -> {
                    `entrance` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "entrance",
                        "entrance",
                        reader
                    )
                }

                13 -> {
                    `floorNumber` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "floorNumber",
                        "floor_number",
                        reader
                    )
                }

                14 -> {
                    `comment` = tmpStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "comment",
                        "comment",
                        reader
                    )
                }

                15 -> {
                    // The two flags follow the same rule as the strings: false is accepted, but
                    // null or absence fails.
                    `isElevatorAvailable` = nullableBooleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isElevatorAvailable",
                        "is_elevator_available",
                        reader
                    )
                }

                16 -> {
                    `isDefault` = nullableBooleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isDefault",
                        "is_default",
                        reader
                    )
                }

                17 -> {
                    // No null check here, so order_id given as null and order_id left out both
                    // produce an orderId of null.
                    `orderId` = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Missing-key checks run only after the object is closed, once every key in it has been
        // read.
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first absent key in this
        // order is the one reported; an object missing both tag and city fails on tag.
        return AddressDto(
            id = `id` ?: throw missingProperty("id", "id", reader),
            tag = `tag` ?: throw missingProperty("tag", "tag", reader),
            streetAddress = `streetAddress` ?: throw missingProperty("streetAddress", "street_address", reader),
            latitude = `latitude` ?: throw missingProperty("latitude", "latitude", reader),
            longitude = `longitude` ?: throw missingProperty("longitude", "longitude", reader),
            city = `city` ?: throw missingProperty("city", "city", reader),
            postCode = `postCode` ?: throw missingProperty("postCode", "post_code", reader),
            countryCode = `countryCode` ?: throw missingProperty("countryCode", "country_code", reader),
            houseNumber = `houseNumber` ?: throw missingProperty("houseNumber", "house_number", reader),
            buildingLocation = `buildingLocation` ?: throw missingProperty("buildingLocation", "building_location", reader),
            buildingType = `buildingType` ?: throw missingProperty("buildingType", "building_type", reader),
            nameOnDoorbell = `nameOnDoorbell` ?: throw missingProperty("nameOnDoorbell", "name_on_doorbell", reader),
            entrance = `entrance` ?: throw missingProperty("entrance", "entrance", reader),
            floorNumber = `floorNumber` ?: throw missingProperty("floorNumber", "floor_number", reader),
            comment = `comment` ?: throw missingProperty("comment", "comment", reader),
            isElevatorAvailable = `isElevatorAvailable` ?: throw missingProperty("isElevatorAvailable", "is_elevator_available", reader),
            isDefault = `isDefault` ?: throw missingProperty("isDefault", "is_default", reader),
            orderId = `orderId`
        )
    }

    /**
     * Writes the keys in the same order as options, each through the adapter that reads it; a null
     * orderId is passed to nullableStringAdapter as is.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: AddressDto?
    ) {
        // A null AddressDto is refused instead of being written as JSON null; callers that must
        // write nulls wrap this adapter with nullSafe(), which handles null before it reaches this
        // method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        tmpStringAdapter.toJson(writer, value_.id)
        writer.name("tag")
        tmpStringAdapter.toJson(writer, value_.tag)
        writer.name("street_address")
        tmpStringAdapter.toJson(writer, value_.streetAddress)
        writer.name("latitude")
        // The coordinates go through the double adapter that reads them, so they are written as
        // JSON numbers.
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("city")
        tmpStringAdapter.toJson(writer, value_.city)
        writer.name("post_code")
        tmpStringAdapter.toJson(writer, value_.postCode)
        writer.name("country_code")
        tmpStringAdapter.toJson(writer, value_.countryCode)
        writer.name("house_number")
        tmpStringAdapter.toJson(writer, value_.houseNumber)
        writer.name("building_location")
        tmpStringAdapter.toJson(writer, value_.buildingLocation)
        writer.name("building_type")
        tmpStringAdapter.toJson(writer, value_.buildingType)
        writer.name("name_on_doorbell")
        tmpStringAdapter.toJson(writer, value_.nameOnDoorbell)
        writer.name("entrance")
        tmpStringAdapter.toJson(writer, value_.entrance)
        writer.name("floor_number")
        tmpStringAdapter.toJson(writer, value_.floorNumber)
        writer.name("comment")
        tmpStringAdapter.toJson(writer, value_.comment)
        writer.name("is_elevator_available")
        // The flags are written as JSON booleans through the same adapter that reads them.
        nullableBooleanAdapter.toJson(writer, value_.isElevatorAvailable)
        writer.name("is_default")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    /**
     * The capacity of 32 fits the result exactly: 20 characters for GeneratedJsonAdapter, 10 for
     * AddressDto and the two parentheses.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("AddressDto").append(')')
    }
}
