/*
 * Waits five seconds, then logs a load failure if the overlay placement has not loaded; the view
 * state stays unchanged.
 */
package app.checkout.flow

import app.torrevel.AdPlacement
import kotlinx.coroutines.delay

internal suspend fun OrderTrackingViewModel.reportOverlayLoadFailure() {
    delay(5000)
    if (!overlayLoaded) {
        loadAnalytics.track("overlay", "load_failure")
        loadPerformanceLogger.recordLoad(AdPlacement.Overlay, true)
    }
}
