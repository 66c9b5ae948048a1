/*
 * Reads and writes NameDto as a JSON object with optional string keys "firstName" and "lastName".
 * Unlike the other adapters here, fromJson keeps no seen-flags and never throws for absent or null
 * names; a missing key leaves its field null. One String adapter from Moshi serves both fields.
 * toJson always emits both names, passing along whatever value each field holds.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for NameDto
 * Auto-generated from @JsonClass
 */
class NameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.NameDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.NameDto {
        var firstName_property: String? = null

        var lastName_property: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as it is; the same key repeated later overwrites this
                    // value.
                    firstName_property = stringAdapter.fromJson(reader)
                }
                1 -> {
                    lastName_property = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} yields a NameDto with both fields null.
        return com.melvotec.consumer.library.customer.NameDto(
            firstName = firstName_property,
            lastName = lastName_property
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.NameDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 = 21 for the prefix + 7 for "NameDto" + 1 for the parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("NameDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
}
