/*
 * Converts MarketingBannerSliderDto to and from JSON, reading the banners list from the
 * marketingBanners key. Each banner is passed through a list adapter to MarketingBannerDto's
 * adapter, so a failure in any banner fails the whole slider.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketingBannerSliderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingBannerSliderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "marketingBanners")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "layoutTrackingId")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
     * reads each element as MarketingBannerDto.
     */
    private val listAdapter: JsonAdapter<List<MarketingBannerDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MarketingBannerDto::class.java), emptySet(), "banners")

    override fun fromJson(reader: JsonReader): MarketingBannerSliderDto {
        var layoutTrackingId: String? = null
        var banners: List<MarketingBannerDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layoutTrackingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layoutTrackingId",
                        "layoutTrackingId",
                        reader
                    )
                }

                1 -> {
                    // Error names pair the property banners with the JSON key marketingBanners. An
                    // empty array is accepted as an empty list, but null throws.
                    banners = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "banners",
                        "marketingBanners",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both values must have appeared. For example, {"layoutTrackingId":"a"} alone throws a
        // missing-property error for banners.
        return MarketingBannerSliderDto(
            layoutTrackingId = layoutTrackingId
                ?: throw Util.missingProperty("layoutTrackingId", "layoutTrackingId", reader),
            banners = banners ?: throw Util.missingProperty("banners", "marketingBanners", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketingBannerSliderDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("layoutTrackingId")
        stringAdapter.toJson(writer, value.layoutTrackingId)
        // Writes under the JSON name, not the property name, so fromJson can read the output back.
        writer.name("marketingBanners")
        listAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    /**
     * Capacity 46 is the label length: 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MarketingBannerSliderDto").append(')')
    }
}
