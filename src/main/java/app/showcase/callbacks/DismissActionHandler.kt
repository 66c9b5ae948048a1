/*
 * Dialog button handler in which primary and secondary clicks both set dialogVisible to false.
 * Either button closes the dialog and takes no other action.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import app.ui2.ButtonClickEvent

internal class DismissActionHandler(
    val dialogVisible: MutableState<Boolean>
) : (ButtonClickEvent) -> Unit {
    override fun invoke(event: ButtonClickEvent) {
        when (event) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                dialogVisible.value = false
            }
            is ButtonClickEvent.SecondaryButtonClick -> {
                dialogVisible.value = false
            }
        }
    }
}
