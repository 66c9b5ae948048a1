/*
 * Chooses what to show for a payment-method state: an empty state shows the row for adding a new
 * method, and a ready state shows its ready row.
 */
package app.ui2

import app.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

class AnimatedContentLambda {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        state: PaymentMethodState,
    ) {
        when (state) {
            is PaymentMethodState.Empty -> {
                NewPaymentMethodRow()
            }
            is PaymentMethodState.Ready -> {
                ReadyStateRow(state)
            }
        }
    }
}
