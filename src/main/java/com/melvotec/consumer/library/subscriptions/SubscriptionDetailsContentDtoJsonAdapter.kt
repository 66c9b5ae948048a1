/*
 * Converts SubscriptionDetailsContentDto to and from JSON with Moshi. All nineteen fields are
 * optional strings, so a single String adapter reads and writes every one. fromJson never throws
 * for a missing key or a JSON null; it leaves that field null, and an empty object yields all
 * nulls. The options table, the when branches and the names in toJson list the fields in the same
 * order. Adding or renaming a field means changing all three, or its value is dropped or stored in
 * the wrong property.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionDetailsContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetailsContentDto>() {

    /**
     * selectName returns the position in this list: 0 for "manageMembershipTitle" through 18 for
     * "membershipCardUnsubscribedDescription". A key that is not listed, including one that
     * differs only in case, returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "manageMembershipTitle",
        "manageMembershipSavings",
        "membershipCardRenewsOnLabel",
        "membershipCardEndsOnLabel",
        "membershipCardSavedLabel",
        "membershipCardManageButtonLabel",
        "membershipPlanLabel",
        "memberSinceLabel",
        "renewalDateLabel",
        "renewalInfo",
        "expirationDateLabel",
        "faqLabel",
        "faqUrl",
        "cancelMembershipLabel",
        "snackbarCancellationConfirmed",
        "snackbarMembershipRenewed",
        "freeTrialLabel",
        "joinNowLabel",
        "membershipCardUnsubscribedDescription"
    )

    /**
     * The last argument names manageMembershipTitle, but this one adapter is used for all nineteen
     * properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "manageMembershipTitle")

    override fun fromJson(reader: JsonReader): SubscriptionDetailsContentDto {
        reader.beginObject()

        // Each local starts null and stays null unless its key appears. If a key repeats in the
        // input, the last value is kept.
        var manageMembershipTitle: String? = null
        var manageMembershipSavings: String? = null
        var membershipCardRenewsOnLabel: String? = null
        var membershipCardEndsOnLabel: String? = null
        var membershipCardSavedLabel: String? = null
        var membershipCardManageButtonLabel: String? = null
        var membershipPlanLabel: String? = null
        var memberSinceLabel: String? = null
        var renewalDateLabel: String? = null
        var renewalInfo: String? = null
        var expirationDateLabel: String? = null
        var faqLabel: String? = null
        var faqUrl: String? = null
        var cancelMembershipLabel: String? = null
        var snackbarCancellationConfirmed: String? = null
        var snackbarMembershipRenewed: String? = null
        var freeTrialLabel: String? = null
        var joinNowLabel: String? = null
        var membershipCardUnsubscribedDescription: String? = null

        // Visits every key once, in whatever order the input gives them.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"faqUrl":"u","faqLabel":null} matches index 12, then 11, leaving
                // faqUrl "u" and faqLabel null.
                0 -> manageMembershipTitle = stringAdapter.fromJson(reader)
                1 -> manageMembershipSavings = stringAdapter.fromJson(reader)
                2 -> membershipCardRenewsOnLabel = stringAdapter.fromJson(reader)
                3 -> membershipCardEndsOnLabel = stringAdapter.fromJson(reader)
                4 -> membershipCardSavedLabel = stringAdapter.fromJson(reader)
                5 -> membershipCardManageButtonLabel = stringAdapter.fromJson(reader)
                6 -> membershipPlanLabel = stringAdapter.fromJson(reader)
                7 -> memberSinceLabel = stringAdapter.fromJson(reader)
                8 -> renewalDateLabel = stringAdapter.fromJson(reader)
                9 -> renewalInfo = stringAdapter.fromJson(reader)
                10 -> expirationDateLabel = stringAdapter.fromJson(reader)
                11 -> faqLabel = stringAdapter.fromJson(reader)
                12 -> faqUrl = stringAdapter.fromJson(reader)
                13 -> cancelMembershipLabel = stringAdapter.fromJson(reader)
                14 -> snackbarCancellationConfirmed = stringAdapter.fromJson(reader)
                15 -> snackbarMembershipRenewed = stringAdapter.fromJson(reader)
                16 -> freeTrialLabel = stringAdapter.fromJson(reader)
                17 -> joinNowLabel = stringAdapter.fromJson(reader)
                18 -> membershipCardUnsubscribedDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    // When -1 comes back, the unknown name has not been consumed, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. The reader is positioned there because the loop ran until
        // hasNext returned false.
        reader.endObject()

        // Arguments are passed by name, so their order here does not need to match the
        // constructor.
        return SubscriptionDetailsContentDto(
            manageMembershipTitle = manageMembershipTitle,
            manageMembershipSavings = manageMembershipSavings,
            membershipCardRenewsOnLabel = membershipCardRenewsOnLabel,
            membershipCardEndsOnLabel = membershipCardEndsOnLabel,
            membershipCardSavedLabel = membershipCardSavedLabel,
            membershipCardManageButtonLabel = membershipCardManageButtonLabel,
            membershipPlanLabel = membershipPlanLabel,
            memberSinceLabel = memberSinceLabel,
            renewalDateLabel = renewalDateLabel,
            renewalInfo = renewalInfo,
            expirationDateLabel = expirationDateLabel,
            faqLabel = faqLabel,
            faqUrl = faqUrl,
            cancelMembershipLabel = cancelMembershipLabel,
            snackbarCancellationConfirmed = snackbarCancellationConfirmed,
            snackbarMembershipRenewed = snackbarMembershipRenewed,
            freeTrialLabel = freeTrialLabel,
            joinNowLabel = joinNowLabel,
            membershipCardUnsubscribedDescription = membershipCardUnsubscribedDescription,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetailsContentDto?) {
        if (value == null) {
            // Writing a null DTO requires wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each of the nineteen names is followed by its value through stringAdapter, null values
        // included, in options order. Reading the output back therefore fills the same properties.
        writer.name("manageMembershipTitle")
        stringAdapter.toJson(writer, value.manageMembershipTitle)
        writer.name("manageMembershipSavings")
        stringAdapter.toJson(writer, value.manageMembershipSavings)
        writer.name("membershipCardRenewsOnLabel")
        stringAdapter.toJson(writer, value.membershipCardRenewsOnLabel)
        writer.name("membershipCardEndsOnLabel")
        stringAdapter.toJson(writer, value.membershipCardEndsOnLabel)
        writer.name("membershipCardSavedLabel")
        stringAdapter.toJson(writer, value.membershipCardSavedLabel)
        writer.name("membershipCardManageButtonLabel")
        stringAdapter.toJson(writer, value.membershipCardManageButtonLabel)
        writer.name("membershipPlanLabel")
        stringAdapter.toJson(writer, value.membershipPlanLabel)
        writer.name("memberSinceLabel")
        stringAdapter.toJson(writer, value.memberSinceLabel)
        writer.name("renewalDateLabel")
        stringAdapter.toJson(writer, value.renewalDateLabel)
        writer.name("renewalInfo")
        stringAdapter.toJson(writer, value.renewalInfo)
        writer.name("expirationDateLabel")
        stringAdapter.toJson(writer, value.expirationDateLabel)
        writer.name("faqLabel")
        stringAdapter.toJson(writer, value.faqLabel)
        writer.name("faqUrl")
        stringAdapter.toJson(writer, value.faqUrl)
        writer.name("cancelMembershipLabel")
        stringAdapter.toJson(writer, value.cancelMembershipLabel)
        writer.name("snackbarCancellationConfirmed")
        stringAdapter.toJson(writer, value.snackbarCancellationConfirmed)
        writer.name("snackbarMembershipRenewed")
        stringAdapter.toJson(writer, value.snackbarMembershipRenewed)
        writer.name("freeTrialLabel")
        stringAdapter.toJson(writer, value.freeTrialLabel)
        writer.name("joinNowLabel")
        stringAdapter.toJson(writer, value.joinNowLabel)
        writer.name("membershipCardUnsubscribedDescription")
        stringAdapter.toJson(writer, value.membershipCardUnsubscribedDescription)

        // Pairs with the beginObject call above.
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the appended string, so the builder never has to grow.
        return buildString(51) { append("GeneratedJsonAdapter(SubscriptionDetailsContentDto)") }
    }
}
