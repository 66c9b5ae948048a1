/*
 * Holds the stepper's label, quantity and stock flag; hasCount gates the counter controls.
 */
package app.action2

import androidx.compose.runtime.Immutable

@Immutable
data class LargeStepperState(val title: String, val count: Long, val isOutOfStock: Boolean) {
    fun hasCount(): Boolean =
        count > 0L && !isOutOfStock
}
