package app.help.ui

import app.cancel.keys.CancelButtonKey
import ui.button.ButtonSelectionState

// Reports a selection as a radio-button event, keeping only its index.
class ErrorContentLambda(
    private val callback: (CancelButtonKey, Int) -> Unit,
) : (ButtonSelectionState, Int) -> Unit {
    override fun invoke(reason: ButtonSelectionState, index: Int) {
        // The selection state is ignored; every selection reports the radio-button key with its
        // index.
        callback(CancelButtonKey.RADIO_BUTTON, index)
    }
}
