/*
 * Runs D_2.a and clears isVisible, but only while isVisible is true.
 */
package app.ui.callbacks2

import androidx.compose.runtime.MutableState

import A0.D_2

suspend fun resetFlagLambda(
    it: D_2,
    isVisible: MutableState<Boolean>
) {
    if (isVisible.value) {
        D_2.a(it)
        isVisible.value = false
    }
}
