/*
 * Uses each reason button's label as its lazy-list key, so labels must be unique.
 */
package kk

import ui.button.ButtonSelectionState

class ReasonKeyExtractor : (ButtonSelectionState) -> String {
    override fun invoke(button: ButtonSelectionState): String = button.label
}
