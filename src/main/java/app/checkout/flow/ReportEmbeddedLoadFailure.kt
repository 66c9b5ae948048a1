/*
 * Waits five seconds and, if the embedded placement still has not loaded, logs a load failure and
 * hides embedded ads in the view state.
 */
package app.checkout.flow

import app.orders.ui.EmbeddedAdsState
import app.torrevel.AdPlacement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun OrderTrackingViewModel.reportEmbeddedLoadFailure() {
    delay(5000)
    if (!embeddedLoaded) {
        loadAnalytics.track("embedded", "load_failure")
        loadPerformanceLogger.recordLoad(AdPlacement.Embedded, true)
        state.update {
            it.copy(embeddedAdsState = EmbeddedAdsState.EmbeddedAdsHidden)
        }
    }
}
