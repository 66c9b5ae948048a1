/*
 * Maps LoginRequestDto to and from a JSON object with two required string keys, "email" and
 * "password". fromJson collects both values in any order, tracks which were seen and skips
 * unrelated keys. It constructs the DTO only after the object closes and both flags are set. One
 * String adapter, looked up from Moshi at construction, serves both fields in both directions, and
 * toJson writes "email" then "password".
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for LoginRequestDto
 * Auto-generated from @JsonClass
 */
class LoginRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.LoginRequestDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.LoginRequestDto {
        val emailJsonName = "email"
        val passwordJsonName = "password"

        var email_fieldSet = false
        var email_property: String? = null

        var password_fieldSet = false
        var password_property: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Options list "email" then "password", so indexes 0 and 1 follow that order; the keys
            // may arrive in either order in the input.
            when (reader.selectName(options)) {
                0 -> {
                    email_property = stringAdapter.fromJson(reader)
                    if (email_property == null) {
                        throw Util.unexpectedNull("email", emailJsonName, reader)
                    }
                    email_fieldSet = true
                }
                1 -> {
                    password_property = stringAdapter.fromJson(reader)
                    if (password_property == null) {
                        throw Util.unexpectedNull("password", passwordJsonName, reader)
                    }
                    password_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Email is checked first, so an object missing both keys reports email.
        if (!(email_fieldSet)) {
            throw Util.missingProperty("email", emailJsonName, reader)
        }

        if (!(password_fieldSet)) {
            throw Util.missingProperty("password", passwordJsonName, reader)
        }

        return com.melvotec.consumer.library.customer.LoginRequestDto(email = email_property!!, password = password_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.LoginRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "LoginRequestDto" + 1 for ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    /**
     * Looked up once with the field name "email", yet also used for the password field, since both
     * map to String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
}
