/*
 * Converts JSON objects with seven text keys to and from RetentionOfferContentDto. fromJson reads
 * the object once and matches each key against the options table by index. Every matched value
 * goes through the one shared string adapter, and the DTO is built from whatever was collected. No
 * key is required, so an empty object gives a DTO with every field null. toJson writes all seven
 * keys in a fixed order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

public class RetentionOfferContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RetentionOfferContentDto>() {
    /**
     * Option indices 0 to 6 follow this key order, and the when branches in fromJson depend on it,
     * so adding or reordering a key means renumbering them.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "offerDescription", "disclaimer", "daysLabel", "acceptCta", "declineCta")

    /**
     * One adapter serves all seven fields; "title" is only the field name passed with this lookup.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun fromJson(reader: JsonReader): RetentionOfferContentDto {
        var title: String? = null
        var subtitle: String? = null
        var offerDescription: String? = null
        var disclaimer: String? = null
        var daysLabel: String? = null
        var acceptCta: String? = null
        var declineCta: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> title = this.stringAdapter.fromJson(reader)
                1 -> subtitle = this.stringAdapter.fromJson(reader)
                2 -> offerDescription = this.stringAdapter.fromJson(reader)
                3 -> disclaimer = this.stringAdapter.fromJson(reader)
                4 -> daysLabel = this.stringAdapter.fromJson(reader)
                5 -> acceptCta = this.stringAdapter.fromJson(reader)
                6 -> declineCta = this.stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Keys never seen stay null; for example {"title":"X"} gives title "X" and six nulls.
        val result = RetentionOfferContentDto(title, subtitle, offerDescription, disclaimer,
                daysLabel, acceptCta, declineCta)
        return result
    }

    public override fun toJson(writer: JsonWriter, value: RetentionOfferContentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            this.stringAdapter.toJson(writer, value.subtitle)
            writer.name("offerDescription")
            this.stringAdapter.toJson(writer, value.offerDescription)
            writer.name("disclaimer")
            this.stringAdapter.toJson(writer, value.disclaimer)
            writer.name("daysLabel")
            this.stringAdapter.toJson(writer, value.daysLabel)
            writer.name("acceptCta")
            this.stringAdapter.toJson(writer, value.acceptCta)
            writer.name("declineCta")
            this.stringAdapter.toJson(writer, value.declineCta)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 46 is the exact length of the literal below: 21 characters for the prefix and opening
        // bracket, 24 for the type name and 1 for the closing bracket.
        val capacity = 46
        val description = ScaleUpdater.buildString(capacity,
                "GeneratedJsonAdapter(RetentionOfferContentDto)")
        return description
    }
}
