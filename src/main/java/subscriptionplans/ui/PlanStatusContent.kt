/*
 * Chooses what to show for a plan load state. Loading shows a product grid preview, Failure shows
 * the retry error screen, and every other state shows the plans body.
 */
package subscriptionplans.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState
import app.card.ui.PaymentMethodState
import app.deferred.AddressArgumentLoader

/**
 * Renders the content associated with a subscription plan status.
 */
class PlanStatusContent(
    private val scope: PaymentMethodState,
    private val subscriptionPlans: TaldaLorState,
    private val labelProvider: (TaldaLorState.LoadState) -> String,
) {
    @Composable
    operator fun invoke(status: TaldaLorState.LoadState) {
        when (status) {
            TaldaLorState.LoadState.Loading -> ProductGridPreview()
            TaldaLorState.LoadState.Failure -> {
                // Keyed on labelProvider, remember keeps one retry callback across recompositions
                // and builds a new one only when the provider instance changes.
                val msg = remember(labelProvider) { AddressArgumentLoader(labelProvider, 2) }
                SubscriptionCtaButton(msg)
            }
            else -> PlansScreenBody(subscriptionPlans, scope, labelProvider)
        }
    }
}
