/*
 * Reads and writes OrderDetailHubInfoDto with Moshi, treating slug, city and country as required
 * strings. fromJson loops over the object's keys in any order, stores each in a local, skips keys
 * it does not know and checks for absent keys only after endObject. toJson writes the three keys
 * back in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

internal class OrderDetailHubInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetailHubInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "city", "country")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): OrderDetailHubInfoDto {
        var slug: String? = null
        var city: String? = null
        // The local is named country but fills countryCode, and error messages use countryCode as
        // the property name with country as the JSON key.
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "slug", "slug", reader
                    )
                }

                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city", "city", reader
                    )
                }

                2 -> {
                    country =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "countryCode", "country", reader
                        )
                }

                -1 -> {
                    // This is needed because selectName leaves an unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order slug, city, countryCode, so an empty object {} reports slug as
        // missing.
        return OrderDetailHubInfoDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            countryCode = country
                ?: throw Util.missingProperty("countryCode", "country", reader),
        )
    }

    /**
     * A null value throws, so wrap this adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailHubInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String =
        ScaleUpdater.buildString(43, "GeneratedJsonAdapter(OrderDetailHubInfoDto)")
}
