/*
 * Reads and writes PreferencesDto as a JSON object with a required integer "version" and an
 * optional "items" array of PreferencesItemDto. The version gets the usual seen-flag and null
 * check, while items may be missing or null and then stays null. The items array goes to a List
 * adapter that Moshi builds from the parameterized type List<PreferencesItemDto>, which reads each
 * element with the item type's own adapter. toJson writes "version" then "items".
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for PreferencesDto
 * Auto-generated from @JsonClass
 */
class PreferencesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.PreferencesDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.PreferencesDto {
        val versionJsonName = "version"

        var version_fieldSet = false
        var version_property: Int? = null

        var items_property: List<PreferencesItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version_property = intAdapter.fromJson(reader)
                    if (version_property == null) {
                        throw Util.unexpectedNull("version", versionJsonName, reader)
                    }
                    version_fieldSet = true
                }
                1 -> {
                    // There is no flag or null check: a missing "items" key and "items": null both
                    // leave items_property null, while an empty array gives an empty list.
                    items_property = listOfNullablePreferencesItemDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the version is required, so {"version": 3} produces PreferencesDto(version = 3,
        // items = null).
        if (!(version_fieldSet)) {
            throw Util.missingProperty("version", versionJsonName, reader)
        }

        return com.melvotec.consumer.library.customer.PreferencesDto(
            version = version_property!!,
            items = items_property
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.PreferencesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("items")
        listOfNullablePreferencesItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PreferencesDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("version", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns a collection adapter for
     * List<PreferencesItemDto> rather than one for a raw List.
     */
    private val listOfNullablePreferencesItemDtoAdapter: JsonAdapter<List<PreferencesItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, com.melvotec.consumer.library.customer.PreferencesItemDto::class.java), emptySet(), "items")
}
