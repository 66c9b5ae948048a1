/*
 * Reads and writes the translations object as JSON, mapping 26 string-valued keys one-to-one onto
 * TranslationsDto properties. The options table and the when branches in fromJson share the same
 * index order, and one shared String adapter decodes and encodes every value. fromJson collects
 * each value into a local, skips unknown keys, and builds the DTO once the object closes, so
 * absent keys become null. toJson emits the same 26 keys in the same order and refuses a null DTO
 * outright.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Takes the Moshi instance only to look up the String adapter, and keeps no state beyond the
 * options table and that adapter.
 */
class TranslationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationsDto>() {

    /**
     * Index order is a contract with fromJson: selectName returns a key's position here, so
     * "betaLabel" gives 2 and lands in the betaLabel branch. Adding or reordering a key means
     * updating the matching when branch too, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "disclaimerText",
        "disclaimerPrivacyPolicy",
        "betaLabel",
        "finishButton",
        "nextButton",
        "skipButton",
        "saveChangesButton",
        "personalPreferencesSection",
        "setPreferencesCta",
        "deleteDialogTitle",
        "deleteDialogDescription",
        "deleteDialogKeepButton",
        "deleteDialogDeleteButton",
        "deletePreferencesButton",
        "deletedPreferencesSnackbar",
        "savedPreferencesSnackbar",
        "savedPreferencesSnackbarShort",
        "skipPreferencesSnackbar",
        "bottomSheetTitle",
        "bottomSheetDescription",
        "letsGoButton",
        "maybeLaterButton",
        "ageLabel",
        "householdLabel",
        "dietaryLabel",
        "accountPreferencesTitle",
    )

    /**
     * A single String adapter decodes and encodes all 26 properties; the last argument names only
     * the first property, even though every field shares this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "disclaimerText")

    /**
     * Expects the reader at the start of a JSON object and leaves it just past the closing brace.
     * Keys may arrive in any order, and a repeated key keeps its later value because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): TranslationsDto {
        // Each local starts as null and stays null when its key never appears, which is how
        // missing translations reach the DTO.
        var disclaimerText: String? = null
        var disclaimerPrivacyPolicy: String? = null
        var betaLabel: String? = null
        var finishButton: String? = null
        var nextButton: String? = null
        var skipButton: String? = null
        var saveChangesButton: String? = null
        var personalPreferencesSection: String? = null
        var setPreferencesCta: String? = null
        var deleteDialogTitle: String? = null
        var deleteDialogDescription: String? = null
        var deleteDialogKeepButton: String? = null
        var deleteDialogDeleteButton: String? = null
        var deletePreferencesButton: String? = null
        var deletedPreferencesSnackbar: String? = null
        var savedPreferencesSnackbar: String? = null
        var savedPreferencesSnackbarShort: String? = null
        var skipPreferencesSnackbar: String? = null
        var bottomSheetTitle: String? = null
        var bottomSheetDescription: String? = null
        var letsGoButton: String? = null
        var maybeLaterButton: String? = null
        var ageLabel: String? = null
        var householdLabel: String? = null
        var dietaryLabel: String? = null
        var accountPreferencesTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the table.
            when (reader.selectName(options)) {
                0 -> disclaimerText = stringAdapter.fromJson(reader)
                1 -> disclaimerPrivacyPolicy = stringAdapter.fromJson(reader)
                2 -> betaLabel = stringAdapter.fromJson(reader)
                3 -> finishButton = stringAdapter.fromJson(reader)
                4 -> nextButton = stringAdapter.fromJson(reader)
                5 -> skipButton = stringAdapter.fromJson(reader)
                6 -> saveChangesButton = stringAdapter.fromJson(reader)
                7 -> personalPreferencesSection = stringAdapter.fromJson(reader)
                8 -> setPreferencesCta = stringAdapter.fromJson(reader)
                9 -> deleteDialogTitle = stringAdapter.fromJson(reader)
                10 -> deleteDialogDescription = stringAdapter.fromJson(reader)
                11 -> deleteDialogKeepButton = stringAdapter.fromJson(reader)
                12 -> deleteDialogDeleteButton = stringAdapter.fromJson(reader)
                13 -> deletePreferencesButton = stringAdapter.fromJson(reader)
                14 -> deletedPreferencesSnackbar = stringAdapter.fromJson(reader)
                15 -> savedPreferencesSnackbar = stringAdapter.fromJson(reader)
                16 -> savedPreferencesSnackbarShort = stringAdapter.fromJson(reader)
                17 -> skipPreferencesSnackbar = stringAdapter.fromJson(reader)
                18 -> bottomSheetTitle = stringAdapter.fromJson(reader)
                19 -> bottomSheetDescription = stringAdapter.fromJson(reader)
                20 -> letsGoButton = stringAdapter.fromJson(reader)
                21 -> maybeLaterButton = stringAdapter.fromJson(reader)
                22 -> ageLabel = stringAdapter.fromJson(reader)
                23 -> householdLabel = stringAdapter.fromJson(reader)
                24 -> dietaryLabel = stringAdapter.fromJson(reader)
                25 -> accountPreferencesTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name has to be skipped
                    // before its value; skipping both lets extra server fields pass without
                    // breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader stands after the object for whatever the
        // caller reads next.
        reader.endObject()
        // Named arguments tie each local to its property, so the parameter order inside
        // TranslationsDto cannot swap values.
        return TranslationsDto(
            disclaimerText = disclaimerText,
            disclaimerPrivacyPolicy = disclaimerPrivacyPolicy,
            betaLabel = betaLabel,
            finishButton = finishButton,
            nextButton = nextButton,
            skipButton = skipButton,
            saveChangesButton = saveChangesButton,
            personalPreferencesSection = personalPreferencesSection,
            setPreferencesCta = setPreferencesCta,
            deleteDialogTitle = deleteDialogTitle,
            deleteDialogDescription = deleteDialogDescription,
            deleteDialogKeepButton = deleteDialogKeepButton,
            deleteDialogDeleteButton = deleteDialogDeleteButton,
            deletePreferencesButton = deletePreferencesButton,
            deletedPreferencesSnackbar = deletedPreferencesSnackbar,
            savedPreferencesSnackbar = savedPreferencesSnackbar,
            savedPreferencesSnackbarShort = savedPreferencesSnackbarShort,
            skipPreferencesSnackbar = skipPreferencesSnackbar,
            bottomSheetTitle = bottomSheetTitle,
            bottomSheetDescription = bottomSheetDescription,
            letsGoButton = letsGoButton,
            maybeLaterButton = maybeLaterButton,
            ageLabel = ageLabel,
            householdLabel = householdLabel,
            dietaryLabel = dietaryLabel,
            accountPreferencesTitle = accountPreferencesTitle,
        )
    }

    /**
     * Rejects a null DTO with a NullPointerException instead of writing JSON null; callers who
     * want null output must wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: TranslationsDto?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Writes all 26 keys in the same order as the options table, each through the shared
        // String adapter, whether or not the property holds a value.
        writer.beginObject()
        writer.name("disclaimerText")
        stringAdapter.toJson(writer, value_.disclaimerText)
        writer.name("disclaimerPrivacyPolicy")
        stringAdapter.toJson(writer, value_.disclaimerPrivacyPolicy)
        writer.name("betaLabel")
        stringAdapter.toJson(writer, value_.betaLabel)
        writer.name("finishButton")
        stringAdapter.toJson(writer, value_.finishButton)
        writer.name("nextButton")
        stringAdapter.toJson(writer, value_.nextButton)
        writer.name("skipButton")
        stringAdapter.toJson(writer, value_.skipButton)
        writer.name("saveChangesButton")
        stringAdapter.toJson(writer, value_.saveChangesButton)
        writer.name("personalPreferencesSection")
        stringAdapter.toJson(writer, value_.personalPreferencesSection)
        writer.name("setPreferencesCta")
        stringAdapter.toJson(writer, value_.setPreferencesCta)
        writer.name("deleteDialogTitle")
        stringAdapter.toJson(writer, value_.deleteDialogTitle)
        writer.name("deleteDialogDescription")
        stringAdapter.toJson(writer, value_.deleteDialogDescription)
        writer.name("deleteDialogKeepButton")
        stringAdapter.toJson(writer, value_.deleteDialogKeepButton)
        writer.name("deleteDialogDeleteButton")
        stringAdapter.toJson(writer, value_.deleteDialogDeleteButton)
        writer.name("deletePreferencesButton")
        stringAdapter.toJson(writer, value_.deletePreferencesButton)
        writer.name("deletedPreferencesSnackbar")
        stringAdapter.toJson(writer, value_.deletedPreferencesSnackbar)
        writer.name("savedPreferencesSnackbar")
        stringAdapter.toJson(writer, value_.savedPreferencesSnackbar)
        writer.name("savedPreferencesSnackbarShort")
        stringAdapter.toJson(writer, value_.savedPreferencesSnackbarShort)
        writer.name("skipPreferencesSnackbar")
        stringAdapter.toJson(writer, value_.skipPreferencesSnackbar)
        writer.name("bottomSheetTitle")
        stringAdapter.toJson(writer, value_.bottomSheetTitle)
        writer.name("bottomSheetDescription")
        stringAdapter.toJson(writer, value_.bottomSheetDescription)
        writer.name("letsGoButton")
        stringAdapter.toJson(writer, value_.letsGoButton)
        writer.name("maybeLaterButton")
        stringAdapter.toJson(writer, value_.maybeLaterButton)
        writer.name("ageLabel")
        stringAdapter.toJson(writer, value_.ageLabel)
        writer.name("householdLabel")
        stringAdapter.toJson(writer, value_.householdLabel)
        writer.name("dietaryLabel")
        stringAdapter.toJson(writer, value_.dietaryLabel)
        writer.name("accountPreferencesTitle")
        stringAdapter.toJson(writer, value_.accountPreferencesTitle)
        // Closing the object here balances beginObject; without it the writer's nesting would stay
        // open.
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "TranslationsDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TranslationsDto").append(')')
    }
}
