/*
 * Shows a fee alert and records that it was seen: the alert text is emitted as a notification
 * effect, then a section-viewed event with the alert's key and text is tracked.
 */
package com.melvotec.consumer.feature.cart

import app.analytics.Screen
import app.analytics.events.SectionViewedTrackEvent
import app.fees3.FeeAlert

private suspend fun feeAlertBannerHandler(
    viewModel: CartViewModel,
    feeAlert: FeeAlert,
) {
    with(viewModel) {
        eventFlow.emit(
            CartEffect.Notification2.FeeNotification(
                feeAlert.text,
            ),
        )

        analytics.tracker.track(
            SectionViewedTrackEvent(
                eventOrigin = Screen.Cart.instance.route,
                componentName = "fee_banner",
                componentValue = feeAlert.key,
                componentContent = feeAlert.text,
            ),
        )
    }
}
