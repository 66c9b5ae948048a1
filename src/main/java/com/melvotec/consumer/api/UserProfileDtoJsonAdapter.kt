/*
 * Moshi adapter for UserProfileDto, whose four camelCase keys are all optional. Unlike the sign-up
 * adapters, fromJson has no null or presence checks: absent keys and JSON nulls both leave the
 * property null, and unknown keys are skipped.
 */
package com.melvotec.consumer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "email", "phone")

    /**
     * The adapter is typed String?, so fromJson may yield null and toJson may be handed null for
     * any property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(" + "UserProfileDto" + ")") }

    public override fun fromJson(reader: JsonReader): UserProfileDto {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"firstName":null,"phone":"1"} gives a null firstName, null lastName
            // and email because they are absent, and phone "1".
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> phone = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction cannot fail over a missing field, since every local may stay null.
        return UserProfileDto(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserProfileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even when their values are null.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
