/*
 * Reports a declined age verification and holds the state that a screen observes for it. The
 * caller must assign ageVerificationBundle before calling sendConsentEvent. That method turns the
 * bundle's restriction type into an analytics payload, tracks it, then publishes a Declined
 * effect. Two suspend helpers save the restriction and add the bundled product to the cart, and
 * log failed outcomes instead of throwing.
 */
package com.melvotec.consumer.component.ageverification.presentation

import agerestriction.AgeRestrictionRepository
import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationEffect
import ageverification.AgeVerificationUiState
import analytics.TrackingEvent
import androidx.lifecycle.ViewModel
import cart.AddToCartUseCase
import app.compose.content.ConsumableEvent
import core.Outcome
import kotlinx.coroutines.flow.MutableStateFlow
import logging.logError
import tracking.AgeVerificationTracker

internal class AgeVerificationViewModel(
    private val addToCartUseCase: AddToCartUseCase,
    private val ageRestrictionRepository: AgeRestrictionRepository,
    private val analyticsTracker: AgeVerificationTracker
) : ViewModel() {

    internal val uiState = MutableStateFlow<AgeVerificationUiState>(AgeVerificationUiState.Initial)
    /**
     * Effects start as Idle and are replaced rather than queued, because a StateFlow keeps only
     * the latest value.
     */
    internal val resultState =
        MutableStateFlow(ConsumableEvent<AgeVerificationEffect>(AgeVerificationEffect.Idle))

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var ageVerificationBundle: AgeVerificationBundle

    internal fun sendConsentEvent() {
        // Restriction type 0 is alcohol, 1 is tobacco
        val props = when (ageVerificationBundle.restriction.type.ordinal) {
            0 -> mapOf("item_group" to "alcohol", "consented" to false)
            1 -> mapOf("item_group" to "tobacco", "consented" to false)
            else -> throw NoWhenBranchMatchedException()
        }
        analyticsTracker.analytics.track(TrackingEvent.AgeVerificationConsent, props)
        // This runs only after tracking succeeds, so a throw from the when above leaves
        // resultState unchanged.
        resultState.value = ConsumableEvent(AgeVerificationEffect.Declined)
    }

    private suspend fun saveVerifiedAge(bundle: AgeVerificationBundle) {
        val result = ageRestrictionRepository.saveRestriction(bundle.restriction)
        // The failure is logged and not rethrown, so the caller continues either way.
        if (result is Outcome.Failure) {
            logError(IllegalStateException("Verified age couldn't be saved"))
        }
    }

    private suspend fun updateCart(bundle: AgeVerificationBundle) {
        val result = addToCartUseCase.execute(
            AddToCartUseCase.Params(
                bundle.productId,
                isCountryRestricted = bundle.isCountryRestricted,
                quantity = bundle.quantity
            )
        )
        if (result is Outcome.Failure) {
            logError(IllegalStateException("AgeVerification, couldn't update cart. ProductId: ${bundle.productId}"))
        }
    }
}
