/*
 * Emits the alert's text on the view model's event flow as a fee-notification cart effect.
 */
package ui2

import alerts.Alert

internal suspend fun CategoryDetailsViewModel.emitMaxProductError(alert: Alert) {
        eventFlow.emit(CartEffect.FeeNotification(alert.text))
    }
