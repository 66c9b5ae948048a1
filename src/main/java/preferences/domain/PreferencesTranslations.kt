package preferences.domain

/**
 * The questionnaire's texts as the screens show them; only betaLabel may be absent.
 */
data class PreferencesTranslations(
    val disclaimerText: String,
    val disclaimerTextClickablePart: String,
    val betaLabel: String?,
    val finishButton: String,
    val nextButton: String,
    val skipButton: String,
    val saveChangesButton: String,
    val personalPreferencesSection: String,
    val setPreferencesCta: String,
    val deleteDialogTitle: String,
    val deleteDialogDescription: String,
    val deleteDialogKeepButton: String,
    val deleteDialogDeleteButton: String,
    val deletePreferencesButton: String,
    val deletedPreferencesSnackbar: String,
    val savedPreferencesSnackbar: String,
    val savedPreferencesSnackbarShort: String,
    val skipPreferencesSnackbar: String,
    val bottomSheetTitle: String,
    val bottomSheetDescription: String,
    val letsGoButton: String,
    val maybeLaterButton: String,
    val ageLabel: String,
    val householdLabel: String,
    val dietaryLabel: String,
    val accountPreferencesTitle: String,
)
