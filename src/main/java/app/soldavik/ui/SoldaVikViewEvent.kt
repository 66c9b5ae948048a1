/*
 * Closed set of actions the questionnaire screen sends to its view model; only OptionSelected
 * carries data: the question and option slugs and the selection type.
 */
package app.soldavik.ui

import question.ui.OptionSelectionType

sealed interface SoldaVikViewEvent {
    data object Load : SoldaVikViewEvent

    data class OptionSelected(
        val questionSlug: String,
        val optionSlug: String,
        val selectionType: OptionSelectionType
    ) : SoldaVikViewEvent
    data object Back : SoldaVikViewEvent
    data object Skip : SoldaVikViewEvent
    data object NextOrFinish : SoldaVikViewEvent

    data object PrivacyPolicyClick : SoldaVikViewEvent
}
