/*
 * Converts ActionNameDto to and from a JSON object with two required string keys, firstName and
 * lastName. fromJson reads the keys in any order into nullable locals, skips unknown ones, and
 * checks for missing keys only after endObject. toJson writes firstName then lastName through the
 * one shared String adapter.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionNameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActionNameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): ActionNameDto {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, which names both the Kotlin property
                // and the JSON key, before the rest of the object is read.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastName", "lastName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key instead fails with missingProperty; firstName is checked first, so a body
        // lacking both keys reports firstName.
        return ActionNameDto(firstName = firstName ?: throw Util.missingProperty("firstName",
                "firstName", reader), lastName = lastName ?: throw
                Util.missingProperty("lastName", "lastName", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ActionNameDto?) {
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

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("ActionNameDto").append(')')
    }
}
