/*
 * Wraps a boolean in Compose MutableState, so composables reading checked.value recompose when
 * setChecked writes a new value.
 */
package app.agecheck

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CheckedState(checked: Boolean) {
    val checked: MutableState<Boolean> = mutableStateOf(checked)

    fun setChecked(checked: Boolean) {
        this.checked.value = checked
    }
}
