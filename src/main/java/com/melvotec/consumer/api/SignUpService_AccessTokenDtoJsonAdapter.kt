/*
 * Moshi adapter that reads and writes SignUpService.AccessTokenDto with its single required
 * access_token key. fromJson walks the object, keeps the last access_token value and skips other
 * keys, while toJson writes that one key back.
 */
package com.melvotec.consumer.api

import com.melvotec.consumer.api.SignUpService.AccessTokenDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SignUpService_AccessTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenDto>(){
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * The builder capacity 50 equals the label's length: 21 for the prefix, 28 for
     * SignUpService.AccessTokenDto and 1 for the bracket.
     */
    public override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(" + "SignUpService.AccessTokenDto" + ")") }

    public override fun fromJson(reader: JsonReader): AccessTokenDto {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for access_token and -1 for any other key. An unknown name is
            // not consumed, which is why both skipName and skipValue run for it.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken", "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null throws at once through unexpectedNull, while an absent key throws
        // missingProperty here, so {} fails with a JsonDataException.
        return AccessTokenDto(
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AccessTokenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
