/*
 * Converts JSON objects to and from SubscriptionDetailsExtendedDto using Moshi. The property
 * adapters are resolved once, when the class is built. Where several properties share a nullable
 * type, one adapter serves them all, while status keeps its own non-null String adapter. fromJson
 * walks the object's keys, stores each value in a local chosen by option index and constructs the
 * DTO after endObject. toJson emits the same ten keys in the same order. Only status must be
 * present and non-null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubscriptionDetailsExtendedDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetailsExtendedDto>() {

    /**
     * Indices 0 to 9 follow this order and must line up with the when branches in fromJson; the
     * JSON key here is expiryDate while the property is expiresAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "plan", "memberSince",
        "renewalDate", "expiryDate", "canceledAt", "totalSavings", "benefits", "banner", "content")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val planAdapter: JsonAdapter<SubscriptionPlanInfoDto?> =
        moshi.adapter(SubscriptionPlanInfoDto::class.java, emptySet(), "plan")

    /**
     * This adapter is shared by all four nullable String properties: memberSince, renewalDate,
     * expiresAt and canceledAt.
     */
    private val memberSinceAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "memberSince")

    private val totalSavingsAdapter: JsonAdapter<SubscriptionPriceDto?> =
        moshi.adapter(SubscriptionPriceDto::class.java, emptySet(), "totalSavings")

    /**
     * It is built from a parameterized List<BenefitDto> type, so Moshi supplies a list adapter
     * whose elements go through the BenefitDto adapter.
     */
    private val benefitsAdapter: JsonAdapter<List<BenefitDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BenefitDto::class.java),
            emptySet(), "benefits")

    private val bannerAdapter: JsonAdapter<BannerDto?> = moshi.adapter(BannerDto::class.java,
        emptySet(), "banner")

    private val contentAdapter: JsonAdapter<SubscriptionDetailsContentDto?> =
        moshi.adapter(SubscriptionDetailsContentDto::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): SubscriptionDetailsExtendedDto {
        var status: String? = null
        var plan: SubscriptionPlanInfoDto? = null
        var memberSince: String? = null
        var renewalDate: String? = null
        var expiresAt: String? = null
        var canceledAt: String? = null
        var totalSavings: SubscriptionPriceDto? = null
        var benefits: List<BenefitDto>? = null
        var banner: BannerDto? = null
        var content: SubscriptionDetailsContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Status is the only required property: an explicit null throws unexpectedNull at
                // once, while an absent key throws missingProperty after the whole object has been
                // read.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> plan = planAdapter.fromJson(reader)
                2 -> memberSince = memberSinceAdapter.fromJson(reader)
                3 -> renewalDate = memberSinceAdapter.fromJson(reader)
                // The key expiryDate, at index 4, fills the expiresAt local.
                4 -> expiresAt = memberSinceAdapter.fromJson(reader)
                5 -> canceledAt = memberSinceAdapter.fromJson(reader)
                6 -> totalSavings = totalSavingsAdapter.fromJson(reader)
                7 -> benefits = benefitsAdapter.fromJson(reader)
                8 -> banner = bannerAdapter.fromJson(reader)
                9 -> content = contentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key outside the ten options, for example "id", is skipped, name and
                    // value both, so extra fields do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so the reader sits past this object by the time the
        // DTO is returned.
        reader.endObject()
        return SubscriptionDetailsExtendedDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            plan = plan,
            memberSince = memberSince,
            renewalDate = renewalDate,
            expiresAt = expiresAt,
            canceledAt = canceledAt,
            totalSavings = totalSavings,
            benefits = benefits,
            banner = banner,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetailsExtendedDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, with expiresAt under
        // expiryDate, so the output parses back through fromJson.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("plan")
        planAdapter.toJson(writer, value.plan)
        writer.name("memberSince")
        memberSinceAdapter.toJson(writer, value.memberSince)
        writer.name("renewalDate")
        memberSinceAdapter.toJson(writer, value.renewalDate)
        writer.name("expiryDate")
        memberSinceAdapter.toJson(writer, value.expiresAt)
        writer.name("canceledAt")
        memberSinceAdapter.toJson(writer, value.canceledAt)
        writer.name("totalSavings")
        totalSavingsAdapter.toJson(writer, value.totalSavings)
        writer.name("benefits")
        benefitsAdapter.toJson(writer, value.benefits)
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 = 21 for "GeneratedJsonAdapter(" + 30 for the class name + 1 for the parenthesis, so
        // the builder never has to grow.
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(")
            .append("SubscriptionDetailsExtendedDto")
            .append(')')
            .toString()
    }
}
