/*
 * Handles the exit dialog's "no" answer: tracks the click, shows loading and hides the dialog,
 * submits each original product at quantity 0 through the age restriction checker, then navigates
 * back.
 */
package com.melvotec.consumer.feature.substitutes.ui

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import feature.substitutes.jobs.toCartLine
import kotlinx.coroutines.flow.update

internal suspend fun SubstitutesViewModel.saveSubstitutes() {
    val eventOrigin = Screen.OOSSubstitutes.instance.route
    trackerHolder.trackerManager.track(
        ClickTrackEvent(
            eventOrigin = eventOrigin,
            screenName = eventOrigin,
            componentName = "save_oos_substitutes_dialog",
            componentContent = "no",
        ),
    )
    // isLoading stays true here; nothing in this function resets it before navigating back.
    state.update { it.copy(isLoading = true, shouldShowExitDialog = false) }
    // Pass every original product with a quantity of 0 before navigating back
    substitutes.forEach { transactionCandidate ->
        val transactionProduct = transactionCandidate.originalProduct
        // The tracking origin is a cart line built from the product and its own SKU.
        ageRestrictionChecker.verifyProduct(
            sku = transactionProduct.sku,
            quantity = 0,
            trackingOrigin = toCartLine(transactionProduct, transactionProduct.sku),
            mdq = null,
        )
    }
    effects.emit(SubstitutesEffect.NavigateBack)
}
