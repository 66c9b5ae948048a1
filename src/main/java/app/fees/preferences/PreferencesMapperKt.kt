/*
 * Converts a preferences response DTO into the domain PreferencesApiResponse by building a
 * questionnaire tree of questions, option groups and options, and a flat translations object
 * beside it. Group selection type and layout strings are matched against fixed values, and
 * anything unrecognised falls back to a default, so an unknown value never fails the mapping. The
 * translations block is optional, and when it is missing every translation field simply becomes
 * null.
 */
package app.fees.preferences

import com.melvotec.consumer.library.preferences.PreferencesResponseDto
import preferences.questionnaire.DisplayType
import preferences.questionnaire.OptionGroup
import preferences.questionnaire.OptionItem
import preferences.questionnaire.PreferencesQuestionnaire
import preferences.questionnaire.PreferencesTranslations
import preferences.questionnaire.Question
import preferences.questionnaire.SelectionType

/**
 * Does no I/O and keeps the DTO's order at every level; questions, groups and options are
 * dereferenced directly, so they must be non-null in the DTO type.
 */
internal fun PreferencesResponseDto.toDomain(): PreferencesApiResponse {
    // Kotlin's uppercase() ignores the device locale, so "multi" or "Multi" gives MULTI and "grid"
    // gives GRID, while "single", "", or "checkbox" give SINGLE and anything but grid gives LIST.
    val questionnaire = PreferencesQuestionnaire(
        questions = data.questions.mapTo(ArrayList()) { dto ->
            Question(
                slug = dto.slug,
                title = dto.title,
                step = dto.step,
                groups = dto.groups.map { groupDto ->
                    OptionGroup(
                        selectionType = when (groupDto.selectionType.uppercase()) {
                            "MULTI" -> SelectionType.MULTI
                            else -> SelectionType.SINGLE
                        },
                        layout = when (groupDto.layout.uppercase()) {
                            "GRID" -> DisplayType.GRID
                            else -> DisplayType.LIST
                        },
                        title = groupDto.title,
                        subtitle = groupDto.subtitle,
                        options = groupDto.options.mapTo(ArrayList()) { optionDto ->
                            OptionItem(
                                slug = optionDto.slug,
                                title = optionDto.title,
                                subtitle = optionDto.subtitle,
                                iconUrl = optionDto.iconUrl
                            )
                        }
                    )
                }
            )
        },
        version = data.version,
        totalSteps = data.totalSteps
    )

    // Read once so each field below can use a safe call; a null block yields null for every field.
    val translationsDto = data.translations
    // Fields copy across by matching names, except disclaimerTextClickablePart, which is filled
    // from disclaimerPrivacyPolicy.
    val translations = PreferencesTranslations(
        disclaimerText = translationsDto?.disclaimerText,
        disclaimerTextClickablePart = translationsDto?.disclaimerPrivacyPolicy,
        betaLabel = translationsDto?.betaLabel,
        finishButton = translationsDto?.finishButton,
        nextButton = translationsDto?.nextButton,
        skipButton = translationsDto?.skipButton,
        saveChangesButton = translationsDto?.saveChangesButton,
        personalPreferencesSection = translationsDto?.personalPreferencesSection,
        setPreferencesCta = translationsDto?.setPreferencesCta,
        deleteDialogTitle = translationsDto?.deleteDialogTitle,
        deleteDialogDescription = translationsDto?.deleteDialogDescription,
        deleteDialogKeepButton = translationsDto?.deleteDialogKeepButton,
        deleteDialogDeleteButton = translationsDto?.deleteDialogDeleteButton,
        deletePreferencesButton = translationsDto?.deletePreferencesButton,
        deletedPreferencesSnackbar = translationsDto?.deletedPreferencesSnackbar,
        savedPreferencesSnackbar = translationsDto?.savedPreferencesSnackbar,
        savedPreferencesSnackbarShort = translationsDto?.savedPreferencesSnackbarShort,
        skipPreferencesSnackbar = translationsDto?.skipPreferencesSnackbar,
        bottomSheetTitle = translationsDto?.bottomSheetTitle,
        bottomSheetDescription = translationsDto?.bottomSheetDescription,
        letsGoButton = translationsDto?.letsGoButton,
        maybeLaterButton = translationsDto?.maybeLaterButton,
        ageLabel = translationsDto?.ageLabel,
        householdLabel = translationsDto?.householdLabel,
        dietaryLabel = translationsDto?.dietaryLabel,
        accountPreferencesTitle = translationsDto?.accountPreferencesTitle
    )

    // The questionnaire and translations are built independently, so one can be empty while the
    // other is filled.
    return PreferencesApiResponse(
        questionnaire = questionnaire,
        translations = translations
    )
}
