/*
 * Reacts to the exit button of the out-of-stock substitutes flow. With no error in state, it
 * tracks the exit click, opens the exit dialog and tracks that dialog as shown. With an error, it
 * navigates straight back.
 */
package com.melvotec.consumer.feature.substitutes.ui

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import kotlinx.coroutines.flow.update

internal suspend fun SubstitutesViewModel.exitOosFlow() {
    if (state.value.error == null) {
        // The click event is skipped when no page is loaded, but the dialog still opens.
        state.value.substitutePage?.let { page ->
            val originalProduct = page.originalProduct
            // The page index is zero-based, so the click reports position + 1, e.g. index 0 as
            // position 1.
            val position = state.value.currentPageIndex
            // Exhaustive over both SubstituteCard cases, so each maps to exactly one tracked
            // variant.
            val type =
                when (originalProduct) {
                    is SubstituteCard.LimitedQuantity -> "partial_oos"
                    is SubstituteCard.Unavailable -> "complete_oos"
                }

            val eventOrigin = Screen.OOSSubstitutes.instance.route
            trackerHolder.trackerManager.track(
                ClickTrackEvent(
                    eventOrigin = eventOrigin,
                    screenName = eventOrigin,
                    componentName = "exit_oos_substitutes",
                    componentPosition = position + 1,
                    componentVariant = type,
                ),
            )
        }
        state.update { it.copy(shouldShowExitDialog = true) }

        val eventOrigin = Screen.OOSSubstitutes.instance.route
        trackerHolder.trackerManager.track(
            InAppMessageShownTrackEvent(
                eventOrigin = eventOrigin,
                screenName = eventOrigin,
                componentName = "save_oos_substitutes",
            ),
        )
        // Returning here keeps the dialog path from also navigating back.
        return
    }
    effects.emit(SubstitutesEffect.NavigateBack)
}
