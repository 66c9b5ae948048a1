/*
 * Moshi adapter for SignUpService.SignUpRequest that maps first_name, last_name, email and
 * password to and from its four String properties. fromJson collects each key into a nullable
 * local and builds the request only once the object is closed, so every key must be present and
 * non-null. toJson always writes the four keys in that same order.
 */
package com.melvotec.consumer.api

import com.melvotec.consumer.api.SignUpService.SignUpRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SignUpService_SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>(){
    /**
     * Order matters here: selectName returns the position in this list, so index 0 is first_name
     * and 3 is password, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "email", "password")

    /**
     * One String adapter serves all four properties, even though it is looked up with the name
     * firstName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Capacity 49 is the exact label length: 21 + 27 for SignUpService.SignUpRequest + 1.
     */
    public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(" + "SignUpService.SignUpRequest" + ")") }

    public override fun fromJson(reader: JsonReader): SignUpRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. A key such
            // as "nickname" returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName", "last_name", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                3 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in property order, so when both email and password are missing, the error
        // names email.
        return SignUpRequest(
            firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
