/*
 * Reads and writes SavingsDto JSON. The object's only key, total, is delegated to the adapter
 * Moshi supplies for SubscriptionPriceDto. fromJson rejects both a null total and an object
 * without it, and skips every other key. toJson writes the one key with its nested object.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

public class SavingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("total")

    public val totalAdapter: JsonAdapter<SubscriptionPriceDto> =
            moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "total")

    public override fun fromJson(reader: JsonReader): SavingsDto {
        var total: SubscriptionPriceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "total" key overwrites the earlier value.
                    total = this.totalAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
            }
        }

        reader.endObject()
        // For example an empty object {} reaches here with total still null and throws.
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        } else {
            val result = SavingsDto(total)
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value: SavingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("total")
            this.totalAdapter.toJson(writer, value.total)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 32 is the length of the literal below: 21 characters of prefix and bracket, 10 of type
        // name and 1 closing bracket.
        val capacity = 32
        val description = ScaleUpdater.buildString(capacity, "GeneratedJsonAdapter(SavingsDto)")
        return description
    }
}
