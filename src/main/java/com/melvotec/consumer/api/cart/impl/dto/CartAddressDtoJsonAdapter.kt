/*
 * Reads and writes CartAddressDto as a JSON object with 16 snake_case keys. Both adapter fields
 * ask Moshi for a String adapter, and the two names only mark which fields accept a null result.
 * Required fields throw on null in fromJson, while optional ones keep it. fromJson collects each
 * key into a nullable local in any order, then checks after endObject that every required key
 * appeared. toJson emits all 16 keys in the order of options.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CartAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddressDto>() {
    /**
     * Positions in this list are the numbers matched in fromJson's when: "address_id" is 0 and
     * "building_location" is 15. Inserting or reordering a key shifts every later index, so the
     * branches must move with it, and appending a key means adding branch 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_id",
        "tag",
        "city",
        "company_name",
        "country",
        "first_name",
        "last_name",
        "phone",
        "postal_code",
        "street_address_1",
        "street_address_2",
        "house_number",
        "floor_number",
        "name_on_doorbell",
        "building_type",
        "building_location",
    )

    /**
     * Used for the three optional fields address_id, company_name and street_address_2, whose null
     * result is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for the 13 required fields; each read through it is followed by an unexpectedNull throw
     * if the result is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

    /**
     * Capacity 36 equals the length of "GeneratedJsonAdapter(CartAddressDto)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(")
        append("CartAddressDto")
        append(')')
    }

    /**
     * Every local starts null, so after the loop a null means the key never appeared or an
     * optional key held null. For required keys an explicit null never gets that far, because the
     * loop has already thrown.
     */
    override fun fromJson(reader: JsonReader): CartAddressDto {
        var addressId: String? = null
        var tag: String? = null
        var city: String? = null
        var companyName: String? = null
        var country: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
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
            // selectName returns the index of the matched key in options, or -1 for a key not
            // listed there. A key seen twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                // address_id may be absent or null; either way the DTO's id stays null.
                0 -> addressId = nullableStringAdapter.fromJson(reader)
                // An explicit "tag": null throws a JsonDataException at once, naming both the
                // property and the JSON key.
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

                // From here on the two error arguments differ, as in firstName for the property
                // and first_name for the JSON key.
                5 -> firstName = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "firstName",
                    "first_name",
                    reader,
                )

                6 -> lastName = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "lastName",
                    "last_name",
                    reader,
                )

                7 -> phone = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader,
                )

                8 -> postalCode = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "postalCode",
                    "postal_code",
                    reader,
                )

                9 -> streetAddress1 = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "streetAddress1",
                    "street_address_1",
                    reader,
                )

                // street_address_2 may be absent or null; either leaves streetAddress2 null.
                10 -> streetAddress2 = nullableStringAdapter.fromJson(reader)
                11 -> houseNumber = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "houseNumber",
                    "house_number",
                    reader,
                )

                12 -> floorNumber = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "floorNumber",
                    "floor_number",
                    reader,
                )

                13 -> nameOnDoorbell = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "nameOnDoorbell",
                    "name_on_doorbell",
                    reader,
                )

                14 -> buildingType = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "buildingType",
                    "building_type",
                    reader,
                )

                15 -> buildingLocation = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "buildingLocation",
                    "building_location",
                    reader,
                )

                -1 -> {
                    // An unknown key is dropped along with its value, nested objects included, so
                    // extra keys in the input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required local that is still null here means its key never appeared. For example, an
        // object without "country" throws missingProperty for "country", while the optional id,
        // companyName and streetAddress2 just stay null. The DTO's id is filled from the
        // address_id key.
        return CartAddressDto(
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
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "first_name",
                reader,
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "last_name",
                reader,
            ),
            phone = phone ?: throw Util.missingProperty(
                "phone",
                "phone",
                reader,
            ),
            postalCode = postalCode ?: throw Util.missingProperty(
                "postalCode",
                "postal_code",
                reader,
            ),
            streetAddress1 = streetAddress1 ?: throw Util.missingProperty(
                "streetAddress1",
                "street_address_1",
                reader,
            ),
            streetAddress2 = streetAddress2,
            houseNumber = houseNumber ?: throw Util.missingProperty(
                "houseNumber",
                "house_number",
                reader,
            ),
            floorNumber = floorNumber ?: throw Util.missingProperty(
                "floorNumber",
                "floor_number",
                reader,
            ),
            nameOnDoorbell = nameOnDoorbell ?: throw Util.missingProperty(
                "nameOnDoorbell",
                "name_on_doorbell",
                reader,
            ),
            buildingType = buildingType ?: throw Util.missingProperty(
                "buildingType",
                "building_type",
                reader,
            ),
            buildingLocation = buildingLocation ?: throw Util.missingProperty(
                "buildingLocation",
                "building_location",
                reader,
            ),
        )
    }

    /**
     * Only non-null DTOs are written; a null value fails before anything reaches the writer.
     */
    override fun toJson(writer: JsonWriter, value: CartAddressDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every one of the 16 keys is written in the order of options, the three nullable ones
        // through nullableStringAdapter.
        writer.beginObject()
        writer.name("address_id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value.companyName)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)

        writer.name("street_address_1")
        stringAdapter.toJson(writer, value.streetAddress1)

        writer.name("street_address_2")
        nullableStringAdapter.toJson(writer, value.streetAddress2)

        writer.name("house_number")
        stringAdapter.toJson(writer, value.houseNumber)

        writer.name("floor_number")
        stringAdapter.toJson(writer, value.floorNumber)

        writer.name("name_on_doorbell")
        stringAdapter.toJson(writer, value.nameOnDoorbell)

        writer.name("building_type")
        stringAdapter.toJson(writer, value.buildingType)

        writer.name("building_location")
        stringAdapter.toJson(writer, value.buildingLocation)
        writer.endObject()
    }
}
