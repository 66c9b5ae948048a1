/*
 * Picks the voucher section to show for an animated content target state. An applied voucher is
 * drawn with a delete action that runs showFirst, and a default voucher with an edit action that
 * runs showSecond.
 */
package app.delivery4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal class AnimatedContentSwitch(
    private val showFirst: () -> Unit,
    private val showSecond: () -> Unit
) {

    @Composable
    operator fun AnimatedContentScope.invoke(targetState: VoucherState) {
        when (targetState) {
            is VoucherState.Applied -> {
                VoucherSections.appliedVoucher(voucher = targetState, onDelete = showFirst)
            }

            is VoucherState.Default -> {
                VoucherSections.defaultVoucher(voucher = targetState, onEdit = showSecond)
            }
        }
    }
}
