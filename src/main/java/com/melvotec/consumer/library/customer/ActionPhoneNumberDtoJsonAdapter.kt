/*
 * Converts ActionPhoneNumberDto to and from a JSON object holding two required strings,
 * countryCode and number. Neither value's format is checked here. A repeated key keeps its last
 * value, unknown keys are skipped, and the DTO is built only after the closing brace has been
 * consumed.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionPhoneNumberDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActionPhoneNumberDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "number")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): ActionPhoneNumberDto {
        var countryCode: String? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is countryCode and 1 is number, matching the order in Options.of; changing
            // one order without the other swaps the fields.
            when (reader.selectName(options)) {
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("countryCode", "countryCode", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("number", "number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionPhoneNumberDto(countryCode = countryCode ?: throw
                Util.missingProperty("countryCode", "countryCode", reader), number = number ?: throw
                Util.missingProperty("number", "number", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ActionPhoneNumberDto?) {
        // This adapter cannot write a null DTO by itself; callers that need null output must wrap
        // it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("ActionPhoneNumberDto").append(')')
    }
}
