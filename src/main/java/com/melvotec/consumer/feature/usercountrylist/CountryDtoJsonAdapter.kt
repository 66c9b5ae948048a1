/*
 * Converts CountryDto to and from JSON objects with Moshi, mapping the keys localized_name,
 * dialing_code and country_code onto the three properties. Reading matches each key against a
 * prebuilt options table and decodes every value with one shared String adapter. It skips unknown
 * keys and throws when a known key holds null or never appears. Writing always emits the three
 * keys in the same fixed order.
 */
package com.melvotec.consumer.feature.usercountrylist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDto>() {
    /**
     * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson
     * must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "localized_name",
      "dialing_code",
      "country_code",
    )

    /**
     * A single adapter from moshi reads and writes all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): CountryDto {
        var name: String? = null
        var dialingCode: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, "dialing_code" yields 1, and any key not in options yields -1.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once. If a key appears twice, the later
                // value overwrites the earlier one.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "localized_name", reader)
                1 -> dialingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialingCode",
                    "dialing_code", reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                    "country_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so construction throws
        // missingProperty, naming both the property and its JSON key.
        return CountryDto(
            name = name ?: throw Util.missingProperty("name", "localized_name", reader),
            dialingCode = dialingCode ?: throw Util.missingProperty("dialingCode", "dialing_code",
                reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryDto?) {
        // A null value is rejected; callers must wrap this adapter with nullSafe() to write
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localized_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dialing_code")
        stringAdapter.toJson(writer, value.dialingCode)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CountryDto").append(')')
    }
}
