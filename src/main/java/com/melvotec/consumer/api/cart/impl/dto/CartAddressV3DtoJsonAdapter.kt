/*
 * Reads and writes CartAddressV3Dto as a JSON object of 13 camelCase keys. It follows the same
 * steps as the snake_case address adapter: key indices come from options and each key goes into a
 * nullable local. A required key holding an explicit null throws at once, and an absent one throws
 * missingProperty after endObject. Only five keys are required, so most branches just store what
 * the nullable adapter returns. toJson writes all 13 keys in options order.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * V3 addresses use different json names than the ones read by [CartAddressDtoJsonAdapter].
 */
internal class CartAddressV3DtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddressV3Dto>() {
    /**
     * Indices run from 0 for "addressId" to 12 for "buildingLocation" and must match the when
     * branches in fromJson. Each key equals its Kotlin property name except addressId, which fills
     * id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId",
        "tag",
        "city",
        "companyName",
        "country",
        "postalCode",
        "streetAddress1",
        "streetAddress2",
        "houseNumber",
        "floorNumber",
        "nameOnDoorbell",
        "buildingType",
        "buildingLocation",
    )

    /**
     * Serves the eight optional fields: addressId, index 3 and indices 7 through 12.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Serves the five required fields: tag, city, country, postalCode and streetAddress1.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

    /**
     * Capacity 38 is the length of "GeneratedJsonAdapter(CartAddressV3Dto)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(")
        append("CartAddressV3Dto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CartAddressV3Dto {
        var addressId: String? = null
        var tag: String? = null
        var city: String? = null
        var companyName: String? = null
        var country: String? = null
        var postalCode: String? = null
        var streetAddress1: String? = null
        var streetAddress2: String? = null
        var houseNumber: String? = null
        var floorNumber: String? = null
        var nameOnDoorbell: String? = null
        var buildingType: String? = null
        var buildingLocation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and a repeated key is read again, overwriting the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> addressId = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required key throws a JsonDataException right away; here
                // the property and JSON names are the same, so both arguments match.
                1 -> tag = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "tag",
                    "tag",
                    reader,
                )

                2 -> city = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "city",
                    "city",
                    reader,
                )

                3 -> companyName = nullableStringAdapter.fromJson(reader)
                4 -> country = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader,
                )

                5 -> postalCode = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "postalCode",
                    "postalCode",
                    reader,
                )

                // streetAddress1 is the last required key; every later index is optional.
                6 -> streetAddress1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streetAddress1",
                    "streetAddress1",
                    reader,
                )

                7 -> streetAddress2 = nullableStringAdapter.fromJson(reader)
                // Fields that the snake_case form requires are optional here: null or an absent
                // key both leave the local null without error.
                8 -> houseNumber = nullableStringAdapter.fromJson(reader)
                9 -> floorNumber = nullableStringAdapter.fromJson(reader)
                10 -> nameOnDoorbell = nullableStringAdapter.fromJson(reader)
                11 -> buildingType = nullableStringAdapter.fromJson(reader)
                12 -> buildingLocation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skips the key and its whole value, so keys outside options, such as a
                    // first_name key, are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the required checks, so a missing key throws only
        // after endObject.
        reader.endObject()

        // Only the five required locals are checked. For example,
        // {"tag":"a","city":"b","country":"c","postalCode":"d","streetAddress1":"e"} parses with
        // the other eight properties null.
        return CartAddressV3Dto(
            id = addressId,
            tag = tag ?: throw Util.missingProperty(
                "tag",
                "tag",
                reader,
            ),
            city = city ?: throw Util.missingProperty(
                "city",
                "city",
                reader,
            ),
            companyName = companyName,
            country = country ?: throw Util.missingProperty(
                "country",
                "country",
                reader,
            ),
            postalCode = postalCode ?: throw Util.missingProperty(
                "postalCode",
                "postalCode",
                reader,
            ),
            streetAddress1 = streetAddress1 ?: throw Util.missingProperty(
                "streetAddress1",
                "streetAddress1",
                reader,
            ),
            streetAddress2 = streetAddress2,
            houseNumber = houseNumber,
            floorNumber = floorNumber,
            nameOnDoorbell = nameOnDoorbell,
            buildingType = buildingType,
            buildingLocation = buildingLocation,
        )
    }

    /**
     * A null DTO fails before the writer is touched.
     */
    override fun toJson(writer: JsonWriter, value: CartAddressV3Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 13 keys are written in options order, the optional ones through
        // nullableStringAdapter.
        writer.beginObject()
        writer.name("addressId")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)

        writer.name("streetAddress1")
        stringAdapter.toJson(writer, value.streetAddress1)

        writer.name("streetAddress2")
        nullableStringAdapter.toJson(writer, value.streetAddress2)

        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value.houseNumber)

        writer.name("floorNumber")
        nullableStringAdapter.toJson(writer, value.floorNumber)

        writer.name("nameOnDoorbell")
        nullableStringAdapter.toJson(writer, value.nameOnDoorbell)

        writer.name("buildingType")
        nullableStringAdapter.toJson(writer, value.buildingType)

        writer.name("buildingLocation")
        nullableStringAdapter.toJson(writer, value.buildingLocation)
        writer.endObject()
    }
}
