/*
 * Converts SetPaymentMethodAsRequestDto to and from a JSON object with the keys id and type. One
 * String adapter serves both fields. fromJson accepts the keys in any order and skips others, but
 * throws JsonDataException if either key is missing or null. toJson writes id, then type.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SetPaymentMethodAsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPaymentMethodAsRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * Both fields are non-null String, so they share this adapter. Its result is still checked for
     * null in fromJson, because a JSON null would otherwise reach a non-null property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SetPaymentMethodAsRequestDto {
        var id: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps id to 0 and type to 1. For example, {type: card, id: 7, x: 1} reads
            // type, then id, then skips x.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both locals start null, so a key that never appeared throws missingProperty here.
        return SetPaymentMethodAsRequestDto(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPaymentMethodAsRequestDto?) {
        // Throws on a null object; nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 50 is 21 for the prefix with its parenthesis, 28 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(").append("SetPaymentMethodAsRequestDto").append(')') }
}
