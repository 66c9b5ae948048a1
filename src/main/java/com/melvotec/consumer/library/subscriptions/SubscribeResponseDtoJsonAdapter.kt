/*
 * Reads and writes SubscribeResponseDto JSON. The only key, "3ds", starts with a digit and so
 * cannot be a Kotlin identifier; it maps to threeDS. fromJson rejects both a null value and a
 * missing key, and skips any other key. toJson writes the value back under "3ds".
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

public class SubscribeResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscribeResponseDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("3ds")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "threeDS")

    public override fun fromJson(reader: JsonReader): SubscribeResponseDto {
        var threeDS: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    threeDS = this.stringAdapter.fromJson(reader)
                    if (threeDS == null) {
                        // The message names the property threeDS and the JSON key 3ds, so a reader
                        // can trace it either way.
                        throw Util.unexpectedNull("threeDS", "3ds", reader)
                    }
                }
            }
        }

        reader.endObject()
        // For example {} or an object holding only other keys reaches here with threeDS still
        // null.
        if (threeDS == null) {
            throw Util.missingProperty("threeDS", "3ds", reader)
        } else {
            val result = SubscribeResponseDto(threeDS)
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value: SubscribeResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("3ds")
            this.stringAdapter.toJson(writer, value.threeDS)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 42 is the length of the literal below: 21 characters of prefix and bracket, 20 of type
        // name and 1 closing bracket.
        val capacity = 42
        val description = ScaleUpdater.buildString(capacity,
                "GeneratedJsonAdapter(SubscribeResponseDto)")
        return description
    }
}
