/*
 * Converts JSON objects to and from SubscriptionPlanDto using Moshi. Adapters are created once, at
 * construction. They are shared between properties of the same type and nullability: one String
 * adapter serves id and nameSlug, and one price adapter serves totalPrice and monthlyPrice.
 * fromJson reads keys in any order into locals and rejects an explicit null for the four required
 * properties as soon as it is read. It checks for absent ones only after endObject. toJson writes
 * all ten keys back in options order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionPlanDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPlanDto>() {

    /**
     * Index order 0 to 9 drives the when in fromJson; "discount" at index 8 fills the campaign
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isDefault",
        "isMostPopular", "nameSlug", "totalPrice", "monthlyPrice", "originalMonthlyPrice",
        "originalPrice", "discount", "trialWeeks")

    /**
     * This adapter is used for both id and nameSlug; both are required, so every null it returns
     * is checked where it is called.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null rather than
     * failing as a primitive would; isDefault and isMostPopular share this adapter.
     */
    private val isDefaultAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    /**
     * totalPrice and monthlyPrice share this adapter; its declared type is non-null, yet the
     * checks in fromJson still reject a JSON null.
     */
    private val totalPriceAdapter: JsonAdapter<SubscriptionPriceDto> =
        moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "totalPrice")

    /**
     * This has the same SubscriptionPriceDto type as totalPriceAdapter but is kept as a separate
     * nullable reference, for originalMonthlyPrice and originalPrice.
     */
    private val originalMonthlyPriceAdapter: JsonAdapter<SubscriptionPriceDto?> =
        moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "originalMonthlyPrice")

    private val campaignAdapter: JsonAdapter<SubscriptionCampaignDto?> =
        moshi.adapter(SubscriptionCampaignDto::class.java, emptySet(), "campaign")

    /**
     * A boxed Int is used for the same reason as in isDefaultAdapter, because trialWeeks may be
     * null.
     */
    private val trialWeeksAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "trialWeeks")

    override fun fromJson(reader: JsonReader): SubscriptionPlanDto {
        var id: String? = null
        var isDefault: Boolean? = null
        var isMostPopular: Boolean? = null
        var nameSlug: String? = null
        var totalPrice: SubscriptionPriceDto? = null
        var monthlyPrice: SubscriptionPriceDto? = null
        var originalMonthlyPrice: SubscriptionPriceDto? = null
        var originalPrice: SubscriptionPriceDto? = null
        var campaign: SubscriptionCampaignDto? = null
        var trialWeeks: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> isDefault = isDefaultAdapter.fromJson(reader)
                2 -> isMostPopular = isDefaultAdapter.fromJson(reader)
                3 -> nameSlug = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameSlug",
                    "nameSlug", reader)
                // For example, {"totalPrice": null} throws unexpectedNull here, whereas leaving
                // totalPrice out altogether throws missingProperty below.
                4 -> totalPrice = totalPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalPrice", "totalPrice", reader)
                5 -> monthlyPrice = totalPriceAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("monthlyPrice", "monthlyPrice", reader)
                6 -> originalMonthlyPrice = originalMonthlyPriceAdapter.fromJson(reader)
                7 -> originalPrice = originalMonthlyPriceAdapter.fromJson(reader)
                8 -> campaign = campaignAdapter.fromJson(reader)
                9 -> trialWeeks = trialWeeksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Four properties are checked in the order id, nameSlug, totalPrice, monthlyPrice, so when
        // several are missing the exception names only the first of them.
        return SubscriptionPlanDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isDefault = isDefault,
            isMostPopular = isMostPopular,
            nameSlug = nameSlug ?: throw Util.missingProperty("nameSlug", "nameSlug", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
            monthlyPrice = monthlyPrice ?: throw Util.missingProperty("monthlyPrice", "monthlyPrice", reader),
            originalMonthlyPrice = originalMonthlyPrice,
            originalPrice = originalPrice,
            campaign = campaign,
            trialWeeks = trialWeeks
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPlanDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in options order, with campaign under discount, so toJson
        // output parses back through fromJson.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        isDefaultAdapter.toJson(writer, value.isDefault)
        writer.name("isMostPopular")
        isDefaultAdapter.toJson(writer, value.isMostPopular)
        writer.name("nameSlug")
        idAdapter.toJson(writer, value.nameSlug)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value.totalPrice)
        writer.name("monthlyPrice")
        totalPriceAdapter.toJson(writer, value.monthlyPrice)
        writer.name("originalMonthlyPrice")
        originalMonthlyPriceAdapter.toJson(writer, value.originalMonthlyPrice)
        writer.name("originalPrice")
        originalMonthlyPriceAdapter.toJson(writer, value.originalPrice)
        writer.name("discount")
        campaignAdapter.toJson(writer, value.campaign)
        writer.name("trialWeeks")
        trialWeeksAdapter.toJson(writer, value.trialWeeks)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 + 19 for "SubscriptionPlanDto" + 1.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("SubscriptionPlanDto")
            .append(')')
            .toString()
    }
}
