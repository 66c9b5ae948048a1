/*
 * Converts between JSON objects and SubscriptionCardDto using Moshi's streaming reader and writer.
 * fromJson walks the object's names once, matches each against options by index and hands the
 * value to a per-field adapter that is fetched from the Moshi instance at construction. toJson
 * writes both properties back in a fixed order. layoutTrackingId is required and non-null, while
 * startingPrice may be absent or null.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.PriceDto

public class SubscriptionCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCardDto>() {
    /**
     * Index order here must match the when branches in fromJson: "layoutTrackingId" is 0 and
     * "startingPrice" is 1.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId",
        "startingPrice")

    public val layoutTrackingIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "layoutTrackingId")

    public val startingPriceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "startingPrice")

    public override fun fromJson(reader: JsonReader): SubscriptionCardDto {
        var layoutTrackingId: String? = null
        var startingPrice: PriceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a key that is missing altogether
                // is caught only after the loop.
                0 -> layoutTrackingId = layoutTrackingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutTrackingId",
                    "layoutTrackingId", reader)

                1 -> startingPrice = startingPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"startingPrice":null} leaves layoutTrackingId null, so missingProperty throws
        // here instead of building the DTO.
        return SubscriptionCardDto(
            layoutTrackingId = layoutTrackingId ?: throw Util.missingProperty("layoutTrackingId",
                "layoutTrackingId", reader),
            startingPrice = startingPrice
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscriptionCardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layoutTrackingId")
        layoutTrackingIdAdapter.toJson(writer, value_.layoutTrackingId)
        writer.name("startingPrice")
        startingPriceAdapter.toJson(writer, value_.startingPrice)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SubscriptionCardDto)"
}
