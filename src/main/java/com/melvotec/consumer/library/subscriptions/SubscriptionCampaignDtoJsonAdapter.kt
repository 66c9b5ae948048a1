/*
 * Converts SubscriptionCampaignDto to and from JSON with Moshi, reading each key into a local and
 * building the DTO at the end. Only type is required. Every other field may be absent or null, and
 * unknown keys are skipped.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionCampaignDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionCampaignDto>() {

    /**
     * The index order here must match the when branches. "value" at index 5 fills the values
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "expiresAt", "campaignTerms", "campaignTitle", "value"
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The last argument names the property, values, while the JSON key stays "value".
     */
    private val valuesAdapter: JsonAdapter<SubscriptionCampaignValues?> = moshi.adapter(
        SubscriptionCampaignValues::class.java, emptySet(), "values"
    )

    override fun fromJson(reader: JsonReader): SubscriptionCampaignDto {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var expiresAt: String? = null
        var campaignTerms: String? = null
        var campaignTitle: String? = null
        var values: SubscriptionCampaignValues? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                // A JSON null for type throws here. An absent type throws later, in the
                // constructor call.
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                // Reuses idAdapter, because expiresAt, campaignTerms and campaignTitle are
                // nullable strings like id.
                2 -> expiresAt = idAdapter.fromJson(reader)
                3 -> campaignTerms = idAdapter.fromJson(reader)
                4 -> campaignTitle = idAdapter.fromJson(reader)
                // The nested object goes to whatever adapter Moshi supplies for
                // SubscriptionCampaignValues.
                5 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    // Skips the unmatched name and its whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"type":"T","extra":1} yields type T with every other field null; the "extra"
        // key is skipped.
        return SubscriptionCampaignDto(
            id = id,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            expiresAt = expiresAt,
            campaignTerms = campaignTerms,
            campaignTitle = campaignTitle,
            values = values,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionCampaignDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("expiresAt")
        idAdapter.toJson(writer, value.expiresAt)
        writer.name("campaignTerms")
        idAdapter.toJson(writer, value.campaignTerms)
        writer.name("campaignTitle")
        idAdapter.toJson(writer, value.campaignTitle)
        // Written under "value" so that the output reads back through index 5 of options.
        writer.name("value")
        valuesAdapter.toJson(writer, value.values)

        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length of the appended string.
        return buildString(45) { append("GeneratedJsonAdapter(SubscriptionCampaignDto)") }
    }
}
