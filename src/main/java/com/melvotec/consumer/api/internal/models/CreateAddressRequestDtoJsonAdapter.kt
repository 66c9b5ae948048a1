/*
 * Converts CreateAddressRequestDto to and from JSON using three value adapters, one each for
 * strings, doubles and booleans, and each adapter is shared by every field of its type. fromJson
 * collects the eight snake_case keys into nullable locals in whatever order they arrive and skips
 * unknown keys. A present key with a null value fails as soon as it is read. After the closing
 * brace the object is built, and the build fails on the first required field that never appeared.
 * toJson writes all eight keys in the same fixed order as the options list.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAddressRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAddressRequestDto>() {
    /**
     * Positions 0 to 7 are the branch numbers in fromJson, so keep both in step when adding or
     * moving a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "street_address",
        "latitude",
        "longitude",
        "city",
        "post_code",
        "country_code",
        "comment",
        "is_default",
    )
    /**
     * Serves all five string fields (streetAddress, city, postCode, countryCode and comment), not
     * just the one named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetAddress")
    /**
     * Reads and writes both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")
    /**
     * Used only for is_default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun toString(): String = "GeneratedJsonAdapter(CreateAddressRequestDto)"

    override fun fromJson(reader: JsonReader): CreateAddressRequestDto {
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
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the eight, such as "label", is dropped together with its value
                    // so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> streetAddress =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "street_address", reader)
                // If latitude appears twice, the second value wins, since the branch reassigns.
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                4 -> postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode", "post_code", reader)
                5 -> countryCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                6 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                // A JSON null here fails with isDefault as the property and is_default as the key.
                7 -> isDefault =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
            }
        }
        reader.endObject()
        // Missing fields are checked in constructor argument order, so a body lacking both
        // street_address and city reports streetAddress.
        return CreateAddressRequestDto(
            streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "street_address", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            postCode = postCode ?: throw Util.missingProperty("postCode", "post_code", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAddressRequestDto?) {
        // A null value is refused before anything is written, so no partial object reaches the
        // writer.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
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
}
