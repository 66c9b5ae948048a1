/*
 * Converts CapabilityDto to and from JSON through Moshi. The constructor resolves three delegate
 * adapters once. fromJson keeps the four keys in locals and builds the object after endObject, and
 * toJson writes the same four keys in options order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException

internal class CapabilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CapabilityDto>() {
    /**
     * The position in this list is the branch number in the when of fromJson: name 0, enabled 1,
     * version 2, properties 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enabled", "version", "properties")
    /**
     * Serves both name and version; fromJson turns a null result for either into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    /**
     * Typed nullable so that the elvis operator in fromJson can catch a null list; the elements
     * come from Moshi's adapter for PropertyDto.
     */
    private val listOfPropertyDtoAdapter: JsonAdapter<List<PropertyDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PropertyDto::class.java), emptySet(), "properties")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CapabilityDto {
        var `name`: String? = null
        var `enabled`: Boolean? = null
        var `version`: String? = null
        var `properties`: List<PropertyDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is left unread, so it is skipped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    `name` = nullableStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                }

                1 -> {
                    `enabled` = nullableBooleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("enabled", "enabled", reader)
                }

                2 -> {
                    `version` = nullableStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("version", "version", reader)
                }

                3 -> {
                    // An empty properties array is accepted and gives an empty list; only null or
                    // absence fails.
                    `properties` = listOfPropertyDtoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("properties", "properties", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so JSON lacking both enabled and version
        // reports enabled.
        return CapabilityDto(
            `name` = `name` ?: throw missingProperty("name", "name", reader),
            `enabled` = `enabled` ?: throw missingProperty("enabled", "enabled", reader),
            `version` = `version` ?: throw missingProperty("version", "version", reader),
            `properties` = `properties` ?: throw missingProperty("properties", "properties", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CapabilityDto?) {
        // A null CapabilityDto is refused here; writing nulls needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("properties")
        listOfPropertyDtoAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    /**
     * The capacity of 35 fits exactly: 20 + 1 + 13 characters for CapabilityDto + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("CapabilityDto").append(')')
    }
}
