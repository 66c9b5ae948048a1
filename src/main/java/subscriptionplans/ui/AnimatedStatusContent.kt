/*
 * Picks the plans sheet body for one load state: a shimmer while loading, an error view whose
 * retry sends RetryClickedEvent, or the full plan body once ready, built from the whole state and
 * config.
 */
package subscriptionplans.ui

import androidx.compose.runtime.Composable
import app.config.PlansConfig
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

/**
 * Content shown for each load state of the plans sheet.
 */
@Composable
fun AnimatedStatusContent(
    status: TaldaLorState.LoadState,
    state: TaldaLorState,
    config: PlansConfig,
    onAction: (PaymentEvent) -> Unit,
) {
    when (status) {
        TaldaLorState.LoadState.Loading -> {
            PlansLoadingShimmer()
        }

        TaldaLorState.LoadState.Error -> {
            // Retry stays enabled, so each tap sends another RetryClickedEvent to onAction.
            PlansErrorContent(
                enabled = true,
                onRetry = { onAction(PaymentEvent.RetryClickedEvent) },
            )
        }

        TaldaLorState.LoadState.Ready -> {
            PlansScreenBody(state, config, onAction)
        }
    }
}
