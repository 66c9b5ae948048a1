/*
 * Converts AddressListItemDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option table and collects values into nullable locals. It skips
 * unknown keys and builds the object only after the closing brace, so all nine fields must have
 * appeared. toJson writes the same nine keys in a fixed order. Three adapters, for strings,
 * doubles and booleans, are built once from the Moshi instance passed in and reused for every
 * field of that type.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddressListItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressListItemDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a name in the middle shifts every later
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "street_address",
        "latitude", "longitude", "city", "post_code", "country_code", "comment", "is_default")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This one primitive double adapter serves both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): AddressListItemDto {
        var id: String? = null
        var streetAddress: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var postCode: String? = null
        var countryCode: String? = null
        var comment: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 8 for a known key, or -1 for anything else. A key seen twice
            // keeps its last value. An explicit JSON null for any field throws at once through
            // Util.unexpectedNull, which gets the property name, the JSON name and the reader.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "streetAddress", "street_address", reader)

                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)

                5 -> postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode",
                        "post_code", reader)

                6 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                        "country_code", reader)

                7 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "comment", reader)

                8 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "is_default", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the reader before this key's value; skipValue
                    // consumes the whole value, nested objects included, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, and Util.missingProperty throws;
        // for example, an object lacking comment fails even if the other eight keys are valid.
        return AddressListItemDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress",
                        "street_address", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                postCode = postCode ?: throw Util.missingProperty("postCode", "post_code", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressListItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, so reading this output back through
        // fromJson gives an equal data class.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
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
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressListItemDto)"
}
