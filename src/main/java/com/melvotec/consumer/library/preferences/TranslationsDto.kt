/*
 * Holds optional display strings, one per JSON key, each mapped through @Json to a property of the
 * same name.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a nullable String, so the JSON may leave out any subset of these keys or set
 * them to null, and code that reads a label has to handle null. No field is required here, unlike
 * in the other DTOs. Like them, this is a plain class rather than a data class, so instances
 * compare by identity and have no copy() or generated toString().
 */
@JsonClass(generateAdapter = true)
class TranslationsDto(
    @Json(name = "disclaimerText") val disclaimerText: String?,
    @Json(name = "disclaimerPrivacyPolicy") val disclaimerPrivacyPolicy: String?,
    @Json(name = "betaLabel") val betaLabel: String?,
    @Json(name = "finishButton") val finishButton: String?,
    @Json(name = "nextButton") val nextButton: String?,
    @Json(name = "skipButton") val skipButton: String?,
    @Json(name = "saveChangesButton") val saveChangesButton: String?,
    @Json(name = "personalPreferencesSection") val personalPreferencesSection: String?,
    @Json(name = "setPreferencesCta") val setPreferencesCta: String?,
    @Json(name = "deleteDialogTitle") val deleteDialogTitle: String?,
    @Json(name = "deleteDialogDescription") val deleteDialogDescription: String?,
    @Json(name = "deleteDialogKeepButton") val deleteDialogKeepButton: String?,
    @Json(name = "deleteDialogDeleteButton") val deleteDialogDeleteButton: String?,
    @Json(name = "deletePreferencesButton") val deletePreferencesButton: String?,
    @Json(name = "deletedPreferencesSnackbar") val deletedPreferencesSnackbar: String?,
    @Json(name = "savedPreferencesSnackbar") val savedPreferencesSnackbar: String?,
    @Json(name = "savedPreferencesSnackbarShort") val savedPreferencesSnackbarShort: String?,
    @Json(name = "skipPreferencesSnackbar") val skipPreferencesSnackbar: String?,
    @Json(name = "bottomSheetTitle") val bottomSheetTitle: String?,
    @Json(name = "bottomSheetDescription") val bottomSheetDescription: String?,
    @Json(name = "letsGoButton") val letsGoButton: String?,
    @Json(name = "maybeLaterButton") val maybeLaterButton: String?,
    @Json(name = "ageLabel") val ageLabel: String?,
    @Json(name = "householdLabel") val householdLabel: String?,
    @Json(name = "dietaryLabel") val dietaryLabel: String?,
    @Json(name = "accountPreferencesTitle") val accountPreferencesTitle: String?,
)
