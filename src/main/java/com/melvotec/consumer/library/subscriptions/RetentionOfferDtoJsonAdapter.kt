/*
 * Reads and writes RetentionOfferDto JSON. fromJson collects the four keys into locals and
 * requires freeDays through two checks: a null check on each value and a presence check after the
 * loop. The three string keys may be absent. toJson writes freeDays through IntFieldBinder, which
 * also emits the next key, so the endDate value that follows is written without its own name call.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.IntFieldBinder
import unnamed.ScaleUpdater

public class RetentionOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RetentionOfferDto>() {
    /**
     * Indices 0 to 3 follow this order and must match the when branches below.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("freeDays", "endDate",
            "originalPrice", "offerPrice")

    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "freeDays")

    /**
     * Shared by endDate, originalPrice and offerPrice.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "endDate")

    public override fun fromJson(reader: JsonReader): RetentionOfferDto {
        // Boxed and nullable so that "not yet seen" can be told apart from a real value of 0.
        var freeDays: Int? = null
        var endDate: String? = null
        var originalPrice: String? = null
        var offerPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    freeDays = this.intAdapter.fromJson(reader)
                    // A present key whose adapter yields null is rejected here, separately from a
                    // missing key, which is checked after the loop.
                    if (freeDays == null) {
                        throw Util.unexpectedNull("freeDays", "freeDays", reader)
                    }
                }
                1 -> endDate = this.stringAdapter.fromJson(reader)
                2 -> originalPrice = this.stringAdapter.fromJson(reader)
                3 -> offerPrice = this.stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // For example {"endDate":"x"} ends the loop with freeDays still null and fails here, even
        // though every other field is optional.
        if (freeDays == null) {
            throw Util.missingProperty("freeDays", "freeDays", reader)
        } else {
            val result = RetentionOfferDto(freeDays, endDate, originalPrice, offerPrice)
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value: RetentionOfferDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("freeDays")
            // writes freeDays, then the name of the next field
            IntFieldBinder.bind(value.freeDays, this.intAdapter, writer, "endDate")
            // No name call precedes this value because the binder call above supplies the
            // "endDate" key, so reordering fields means changing the binder's last argument too.
            this.stringAdapter.toJson(writer, value.endDate)
            writer.name("originalPrice")
            this.stringAdapter.toJson(writer, value.originalPrice)
            writer.name("offerPrice")
            this.stringAdapter.toJson(writer, value.offerPrice)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 39 is the length of the literal below: 21 characters of prefix and bracket, 17 of type
        // name and 1 closing bracket.
        val capacity = 39
        val description = ScaleUpdater.buildString(capacity,
                "GeneratedJsonAdapter(RetentionOfferDto)")
        return description
    }
}
