/*
 * Click action for one tip amount. While selection is enabled, it either selects the amount, with
 * haptic feedback, a local value update and a counter bump, or sends zero to cancel.
 */
package app.delivery4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.ui.ridertip.RiderTipsState
import java.math.BigDecimal

/**
 * アマウント更新アクション
 */
class AmountUpdateAction(
    val state: RiderTipsState,
    val resetToZero: Boolean,
    val haptics: HapticFeedback,
    val onValueChange: (BigDecimal) -> Unit,
    val amount: BigDecimal,
    val valueState: MutableState<BigDecimal>,
    val counter: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // When selection is disabled, neither the select branch nor the cancel branch runs.
        if (!state.isSelectionEnabled) return

        if (!resetToZero) {
            // 選択
            haptics.performHapticFeedback(HapticFeedbackType.Confirm)
            onValueChange(amount)
            valueState.value = amount
            // Because the counter rises on every select, tapping the same amount twice still
            // changes state. Cancelling leaves the counter and valueState untouched.
            counter.intValue++
        } else {
            // キャンセル
            onValueChange(BigDecimal.ZERO)
        }
    }
}
