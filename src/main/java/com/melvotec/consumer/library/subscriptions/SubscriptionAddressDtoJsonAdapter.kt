/*
 * Converts SubscriptionAddressDto to and from a JSON object with Moshi. fromJson matches each key
 * against the options table by index and stores its value in a local. It builds the DTO only after
 * the closing brace, so all four required fields are checked together. toJson writes the same five
 * keys in table order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionAddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionAddressDto>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * follow this exact order; for example, "street" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city", "houseNumber", "postalCode", "street", "countryCode"
    )

    /**
     * Also used for postalCode, street and countryCode, because all four are plain strings.
     */
    private val cityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")
    private val houseNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "houseNumber")

    override fun fromJson(reader: JsonReader): SubscriptionAddressDto {
        reader.beginObject()

        // A local that is still null after the loop means its key never appeared. A repeated key
        // overwrites the earlier value, so the last occurrence wins.
        var city: String? = null
        var houseNumber: String? = null
        var postalCode: String? = null
        var street: String? = null
        var countryCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null is rejected here by unexpectedNull. A key
                // that is absent is caught later by missingProperty.
                0 -> city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                // houseNumber is the only optional field, so a JSON null is stored as it is.
                1 -> houseNumber = houseNumberAdapter.fromJson(reader)
                2 -> postalCode = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postalCode", "postalCode", reader
                )

                3 -> street = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                4 -> countryCode = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCode", "countryCode", reader
                )

                -1 -> {
                    // On -1 the unknown name has not been consumed yet, so it is skipped first,
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"city":"A","street":"B","postalCode":"C"} gets this far and then fails because
        // countryCode is missing.
        return SubscriptionAddressDto(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            houseNumber = houseNumber,
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionAddressDto?) {
        if (value == null) {
            // To write a null DTO, wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.name("houseNumber")
        houseNumberAdapter.toJson(writer, value.houseNumber)
        writer.name("postalCode")
        cityAdapter.toJson(writer, value.postalCode)
        writer.name("street")
        cityAdapter.toJson(writer, value.street)
        writer.name("countryCode")
        cityAdapter.toJson(writer, value.countryCode)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the exact length of the appended string.
        return buildString(44) { append("GeneratedJsonAdapter(SubscriptionAddressDto)") }
    }
}
