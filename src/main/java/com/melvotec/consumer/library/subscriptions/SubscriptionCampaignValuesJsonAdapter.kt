/*
 * Converts SubscriptionCampaignValues to and from JSON with Moshi. Every field is optional, so a
 * missing or null key leaves that field null and never throws; unknown keys are skipped. One
 * String adapter serves the three text fields, and a second handles the nested fixedAmount object.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionCampaignValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionCampaignValues>() {

    /**
     * Indices 0 to 3, in this order, drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "trialDays", "extraDays", "fixedAmount")

    private val percentageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "percentage")
    /**
     * Hands the nested object to the adapter Moshi supplies for SubscriptionPriceDto.
     */
    private val fixedAmountAdapter: JsonAdapter<SubscriptionPriceDto?> = moshi.adapter(
        SubscriptionPriceDto::class.java, emptySet(), "fixedAmount"
    )

    override fun fromJson(reader: JsonReader): SubscriptionCampaignValues {
        reader.beginObject()

        var percentage: String? = null
        var trialDays: String? = null
        var extraDays: String? = null
        var fixedAmount: SubscriptionPriceDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> percentage = percentageAdapter.fromJson(reader)
                // trialDays and extraDays share percentageAdapter because all three are nullable
                // strings.
                1 -> trialDays = percentageAdapter.fromJson(reader)
                2 -> extraDays = percentageAdapter.fromJson(reader)
                3 -> fixedAmount = fixedAmountAdapter.fromJson(reader)
                -1 -> {
                    // Skips the unmatched name first, then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: an empty object {} yields a DTO with all four fields null.
        return SubscriptionCampaignValues(
            percentage = percentage,
            trialDays = trialDays,
            extraDays = extraDays,
            fixedAmount = fixedAmount,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionCampaignValues?) {
        if (value == null) {
            // A null DTO can only be written through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("percentage")
        percentageAdapter.toJson(writer, value.percentage)
        writer.name("trialDays")
        percentageAdapter.toJson(writer, value.trialDays)
        writer.name("extraDays")
        percentageAdapter.toJson(writer, value.extraDays)
        writer.name("fixedAmount")
        fixedAmountAdapter.toJson(writer, value.fixedAmount)

        writer.endObject()
    }

    override fun toString(): String {
        // 48 matches the length of the appended string.
        return buildString(48) { append("GeneratedJsonAdapter(SubscriptionCampaignValues)") }
    }
}
