/*
 * Converts SubscriptionPlanInfoDto to and from JSON. Every property is nullable, so fromJson
 * accepts any object, even {}, and never reports a missing or null field. Unknown keys are
 * skipped. toJson writes the three keys in options order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionPlanInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPlanInfoDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "nameSlug", "price")

    /**
     * One nullable String adapter reads and writes both name and nameSlug.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val priceAdapter: JsonAdapter<SubscriptionPriceDto?> =
        moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): SubscriptionPlanInfoDto {
        var name: String? = null
        var nameSlug: String? = null
        var price: SubscriptionPriceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                // Index 1 is "nameSlug" in the options table; a repeated key overwrites the
                // earlier value.
                1 -> nameSlug = nameAdapter.fromJson(reader)
                // A nested price object goes whole to priceAdapter, which reads all of it before
                // the loop moves on to the next key.
                2 -> price = priceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionPlanInfoDto(
            name = name,
            nameSlug = nameSlug,
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPlanInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("nameSlug")
        nameAdapter.toJson(writer, value.nameSlug)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 = 21 + 23 characters of class name + 1.
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("SubscriptionPlanInfoDto")
            .append(')')
            .toString()
    }
}
