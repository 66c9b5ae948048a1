/*
 * Converts LoginResponseDto to and from a JSON object holding a required integer "code" and a
 * required nested "data" object. The nested object goes to the adapter Moshi returns for
 * LoginResponseDataDto. A login response is therefore decoded in two levels: this adapter handles
 * the outer keys, and the token inside "data" is read by the nested adapter. Both fields are
 * collected in any order, unknown keys are skipped, and missing or null values throw. toJson
 * writes "code" and then "data".
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for LoginResponseDto
 * Auto-generated from @JsonClass
 */
class LoginResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.LoginResponseDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.LoginResponseDto {
        val codeJsonName = "code"
        val dataJsonName = "data"

        var code_fieldSet = false
        var code_property: Int? = null

        var data_fieldSet = false
        var data_property: com.melvotec.consumer.library.customer.LoginResponseDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "code" and 1 is "data", matching the order given to
            // JsonReader.Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    code_property = intAdapter.fromJson(reader)
                    if (code_property == null) {
                        throw Util.unexpectedNull("code", codeJsonName, reader)
                    }
                    code_fieldSet = true
                }
                1 -> {
                    data_property = dataAdapter.fromJson(reader)
                    if (data_property == null) {
                        // Errors for this field name the property "data_" and the JSON key "data".
                        throw Util.unexpectedNull("data_", dataJsonName, reader)
                    }
                    data_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!(code_fieldSet)) {
            throw Util.missingProperty("code", codeJsonName, reader)
        }

        // Code is checked before data, so an object missing both reports code.
        if (!(data_fieldSet)) {
            throw Util.missingProperty("data_", dataJsonName, reader)
        }

        return com.melvotec.consumer.library.customer.LoginResponseDto(code = code_property!!, data = data_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.LoginResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LoginResponseDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

    /**
     * Int::class.javaPrimitiveType is int.class, which is never null for Int, so the !! holds and
     * Moshi serves its primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val dataAdapter: JsonAdapter<LoginResponseDataDto> = moshi.adapter(com.melvotec.consumer.library.customer.LoginResponseDataDto::class.java, emptySet(), "data")
}
