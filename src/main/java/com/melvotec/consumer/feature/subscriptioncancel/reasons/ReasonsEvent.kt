/*
 * Events handled by the reasons view model: a changed selection, a submitted reason, and continue.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons

import ui.button.ButtonSelectionState

sealed interface ReasonsEvent {
    data class OnSelectionChanged(val reason: ButtonSelectionState) : ReasonsEvent
    data class OnSubmitClick(val reason: ButtonSelectionState) : ReasonsEvent
    object Continue : ReasonsEvent
}
