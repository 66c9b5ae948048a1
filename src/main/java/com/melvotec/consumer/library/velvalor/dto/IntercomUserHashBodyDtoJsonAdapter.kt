/*
 * Moshi adapter that converts IntercomUserHashBodyDto to and from a JSON object with a single
 * email key. fromJson walks the object, keeps the last email value seen and skips every other key.
 * After closing the object, it builds the DTO and throws if email was absent or null. toJson
 * writes the same one-key object and rejects a null DTO outright.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IntercomUserHashBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IntercomUserHashBodyDto>() {

    private val options = JsonReader.Options.of("email")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): IntercomUserHashBodyDto {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = this.emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key raises missingProperty, while an explicit null raises unexpectedNull
        // earlier in the loop, so {} and {"email":null} fail with different errors.
        return IntercomUserHashBodyDto(
            email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IntercomUserHashBodyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IntercomUserHashBodyDto)"
}
