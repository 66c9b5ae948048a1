/*
 * Converts ReferFriendInfoDto to and from JSON objects keyed code, advocate, friend and mov.
 * Reading stores each value in a nullable local, skips keys it does not know, and builds the
 * object only after the whole JSON object is consumed. The options list fixes the index selectName
 * returns for each key, and the when branches depend on that order.
 */
package com.melvotec.consumer.api.referfriend.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferFriendInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferFriendInfoDto>() {

    /**
     * Order matters: "code" maps to 0 and "mov" to 3, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "advocate",
        "friend",
        "mov")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * One Int adapter is shared by all three amount fields, not just advocateAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "advocateAmount")

    override fun fromJson(reader: JsonReader): ReferFriendInfoDto {
        // Locals start null so that a key absent from the input can be detected after the loop.
        var code: String? = null
        var advocateAmount: Int? = null
        var friendAmount: Int? = null
        var minimumOrderValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here instead of being treated as a missing key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> advocateAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "advocateAmount", "advocate", reader)
                2 -> friendAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "friendAmount", "friend", reader)
                3 -> minimumOrderValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumOrderValue",
                    "mov", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value; a key never seen throws, e.g. input
        // without "mov" fails even when the other three keys are present.
        return ReferFriendInfoDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            advocateAmount = advocateAmount ?: throw Util.missingProperty("advocateAmount",
                "advocate", reader),
            friendAmount = friendAmount ?: throw Util.missingProperty("friendAmount", "friend",
                reader),
            minimumOrderValue = minimumOrderValue ?: throw Util.missingProperty("minimumOrderValue",
                "mov", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferFriendInfoDto?) {
        if (value == null) {
            // The override must accept null, but this adapter refuses it rather than writing a
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order using the same names fromJson reads, so the output
        // parses back.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("advocate")
        intAdapter.toJson(writer, value.advocateAmount)
        writer.name("friend")
        intAdapter.toJson(writer, value.friendAmount)
        writer.name("mov")
        intAdapter.toJson(writer, value.minimumOrderValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferFriendInfoDto)"
}
