/*
 * Reads and writes AddressDto as a flat JSON object of sixteen string-valued keys. fromJson walks
 * the object once, maps each key to a slot through the options index and skips unknown keys. After
 * the closing brace it enforces that the eight required keys were present before calling the
 * constructor. toJson emits every key in the same order as the options table, routing each
 * property through the required or nullable string adapter to match its declared type. Both
 * adapters come from the Moshi instance passed in and are reused on every call.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AddressDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressDto>() {

    /**
     * Position in this list is the number selectName returns, so the when branches below must stay
     * in step with it; inserting a key shifts every later index.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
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
     * Used for the eight optional keys; a JSON null comes back as null and is stored as such. The
     * "id" label only appears in lookup errors.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Used for the eight required keys, whose branches turn a null result into an unexpectedNull
     * error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")


    override fun toString(): String = "GeneratedJsonAdapter(AddressDto)"


    override fun fromJson(reader: JsonReader): AddressDto {

        reader.beginObject()

        // Each slot stays null until its key is read, which lets the constructor call below tell a
        // missing required key from a present one.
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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still unread after selectName, so skipName must run
                    // before skipValue, which then discards any nested value whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional key: {"address_id": null} and an absent address_id both leave id null.
                0 -> addressId = nullableStringAdapter.fromJson(reader)
                // Required key: an explicit null throws at once, naming the Kotlin property and
                // the JSON key. If tag appears twice, the last value wins.
                1 -> tag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)

                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> companyName = nullableStringAdapter.fromJson(reader)
                4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader
                )

                5 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "first_name",
                    reader
                )

                6 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "last_name",
                    reader
                )


                7 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                8 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postalCode",
                    "postal_code",
                    reader
                )
                9 -> streetAddress1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streetAddress1",
                    "street_address_1",
                    reader
                )
                10 -> streetAddress2 = nullableStringAdapter.fromJson(reader)
                11 -> houseNumber = nullableStringAdapter.fromJson(reader)
                12 -> floorNumber = nullableStringAdapter.fromJson(reader)
                13 -> nameOnDoorbell = nullableStringAdapter.fromJson(reader)
                14 -> buildingType = nullableStringAdapter.fromJson(reader)
                15 -> buildingLocation = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace. The missing-key checks run only after this, so a bad object
        // fails after it has been fully read.
        reader.endObject()

        // For example, an object with every key except phone reaches phone = null here and throws
        // missingProperty for phone/phone; optional slots pass through unchanged.
        var result = AddressDto(
            id = addressId,
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            companyName = companyName,
            country = country ?: throw Util.missingProperty("country", "country", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postal_code", reader),
            streetAddress1 = streetAddress1 ?: throw Util.missingProperty(
                "streetAddress1",
                "street_address_1",
                reader
            ),
            streetAddress2 = streetAddress2,
            houseNumber = houseNumber,
            floorNumber = floorNumber,
            nameOnDoorbell = nameOnDoorbell,
            buildingType = buildingType,
            buildingLocation = buildingLocation
        )
        return result
    }

    /**
     * Writing a null AddressDto is refused; nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value: AddressDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in options order. Null optional properties are handed to the writer as JSON
        // null, which it keeps or drops according to its serializeNulls setting.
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
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("floor_number")
        nullableStringAdapter.toJson(writer, value.floorNumber)
        writer.name("name_on_doorbell")
        nullableStringAdapter.toJson(writer, value.nameOnDoorbell)
        writer.name("building_type")
        nullableStringAdapter.toJson(writer, value.buildingType)
        writer.name("building_location")
        nullableStringAdapter.toJson(writer, value.buildingLocation)

        writer.endObject()
    }
}
