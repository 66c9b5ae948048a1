/*
 * Decides whether a product may go into the cart and applies quantity changes that pass.
 * checkStatus and checkAge run address, delivery area, stock and age checks in that order and
 * return the first blocking DeliveryState, or null when nothing blocks. update maps a blocked tile
 * event's reason to a CartStatus, re-checks age for count updates and reports the status through
 * OutcomeTracker. verifyProduct is the step that writes a quantity to the cart repository.
 */
package ageverification2

import age.verification.holder.AgeVerificationHolderA
import address3.AddressRepository
import app.cart.model.OosExperimentVariant
import app.cart.model.Product
import app.cart.wiring.CartRepositoryHolder
import app.cart6.CartOperations
import app.checkout2.CountEvent
import app.checkout2.DeliveryState
import app.hub.repository.HubClient
import app.navigation2.ProductDetail
import app.navigation2.origin
import app.product.api.Outcome
import ageverification2.CartStatusProvider.CartStatus
import app.product2.TileEvent
import restriction.AgeVerificationRestriction
import restriction.RestrictionType

class AgeRestrictionChecker(
    private val purchaseRepository: CartRepositoryHolder,
    private val ageCheckRepository: AgeVerificationHolderA,
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    private val outcomeTracker: OutcomeTracker,
    private val mdqHelper: CartOperations,
) : CartStatusProvider {
    override suspend fun checkStatus(product: Product): DeliveryState? {
        val status: DeliveryState? =
            checkAge(
                sku = product.sku,
                ageRestriction = product.ageRestriction,
                priceForTracking = product.price.amount.toPlainString(),
                isOutOfStock = product.isOutOfStock,
                oosExperimentVariant = product.oosExperimentVariant
            )
        return status
    }

    /**
     * The order of returns sets priority: a product with no address that is also out of stock and
     * restricted reports only NoAddress.
     */
    suspend fun checkAge(
        sku: String,
        ageRestriction: Pair<String, Int>?,
        priceForTracking: String,
        isOutOfStock: Boolean,
        oosExperimentVariant: OosExperimentVariant,
    ): DeliveryState? {
        // Stays null, so a product that passes every check yields null, meaning nothing blocks it.
        val status: DeliveryState? = null
        // The hub call is made before the address check, so it runs even when NoAddress is
        // returned; a failed result counts as not delivering.
        val hubResult = hubRepository.setEnabled(false).getOrNull()
        val hubDeliversToInjectedLocation = hubResult?.deliversToRequestedLocation ?: false
        // The Boolean returned here is read as whether an address exists.
        val hasAddress = addressRepository.clearAddresses()
        if (!hasAddress) {
            return DeliveryState.NoAddress
        }
        if (!hubDeliversToInjectedLocation) {
            return DeliveryState.NotInDeliveryArea
        }

        // Under the CONTROL variant stock is ignored, so out-of-stock products fall through to the
        // age check.
        if (oosExperimentVariant != OosExperimentVariant.CONTROL) {
            if (isOutOfStock) {
                return DeliveryState.OutOfStock(sku, priceForTracking, oosExperimentVariant)
            }
        }
        val restricted = isRestricted(ageRestriction)
        if (!restricted) {
            return status
        }
        // ageRestriction is non-null here, because isRestricted returns false for null.
        return DeliveryState.AgeVerificationRequired(sku, requireNotNull(ageRestriction))
    }

    /**
     * Every status produced here, including Success, is passed to outcomeTracker before it is
     * returned.
     */
    suspend fun update(request: TileEvent.BlockedEvent): CartStatus {
        val status: CartStatus = when (request.reason) {
            is DeliveryState.AgeVerificationRequired -> {
                val event: CountEvent = request.interaction
                // Only a CountUpdate re-checks age and may change the cart; any other interaction
                // is reported as Success with no cart call.
                when (event) {
                    is CountEvent.CountUpdate ->
                        checkRestriction(
                            sku = request.reason.id,
                            quantity = event.newCount,
                            restriction = toRestriction(request.reason.ageRestriction),
                            trackingOrigin = request.trackingOrigin
                        )
                    else -> CartStatus.Success
                }
            }
            DeliveryState.NoAddress -> CartStatus.NoAddressSelected
            DeliveryState.NotInDeliveryArea -> CartStatus.NotInDeliveryArea
            is DeliveryState.OutOfStock
            -> {
                CartStatus.OutOfStock(
                    request.reason.sku,
                    request.reason.priceForTracking,
                    request.reason.oosExperimentVariant
                )
            }
        }
        outcomeTracker.track(result = status, trackingScreen = request.trackingOrigin.origin)
        return status
    }

    /**
     * A failed lookup is handled like a required verification, so the quantity is only written
     * when the repository confirms no check is needed.
     */
    private suspend fun checkRestriction(
        sku: String,
        quantity: Long,
        restriction: AgeVerificationRestriction,
        trackingOrigin: ProductDetail
    ): CartStatus {
        val result: CartStatus =
            when (val result = ageCheckRepository.isAgeVerificationRequired(restriction)) {
                is Outcome.Failure ->
                    CartStatus.AgeVerificationRequired(
                        id = sku,
                        ageRestriction = restriction,
                        countUpdate = CountEvent.CountUpdate(quantity),
                    )
                is Outcome.Success ->
                    if (result.value) {
                        CartStatus.AgeVerificationRequired(
                            id = sku,
                            ageRestriction = restriction,
                            countUpdate = CountEvent.CountUpdate(quantity),
                        )
                    } else {
                        // mdq is null, so verifyProduct always writes the quantity and returns
                        // Success; its returned value is replaced by Success.
                        verifyProduct(sku, quantity, trackingOrigin, null)
                            .let { CartStatus.Success }
                    }
            }
        return result
    }

    /**
     * Passing a null mdq skips the limit check entirely, so the quantity always goes to the cart.
     */
    suspend fun verifyProduct(
        sku: String,
        quantity: Long,
        trackingOrigin: ProductDetail,
        mdq: Int?
    ): CartStatus {
        // The quantity is only forwarded to the cart when the discount limit is not exceeded
        val mdqReached = when {
            mdq == null -> false
            else -> mdqHelper.checkCartLimit(sku, quantity, mdq)
        }
        return when {
            // MdqReached is tracked here, so the caller receives a status that has already been
            // reported, and the cart is left unchanged.
            mdqReached -> {
                val mdqResult = CartStatus.MdqReached(sku, CountEvent.CountUpdate(quantity))
                outcomeTracker.track(
                    result = mdqResult,
                    trackingScreen = trackingOrigin.origin
                )
                mdqResult
            }
            else -> {
                purchaseRepository.updateProductQuantity(sku, quantity, trackingOrigin)
                CartStatus.Success
            }
        }
    }

    /**
     * Lowercases the type name and compares it to TOBACCO.typeName; any other name maps to
     * ALCOHOL, and the age is kept, so Pair(name, 21) gives an age of 21.
     */
    fun toRestriction(ageRestriction: Pair<String, Int>): AgeVerificationRestriction {
        val restrictionType = if (ageRestriction.first.lowercase() == RestrictionType.TOBACCO.typeName)
            RestrictionType.TOBACCO
        else
            RestrictionType.ALCOHOL
        return AgeVerificationRestriction(restrictionType, ageRestriction.second)
    }

    /**
     * Null means no restriction; otherwise the repository decides, and a Failure outcome returns
     * true, so errors block rather than allow.
     */
    private suspend fun isRestricted(ageRestriction: Pair<String, Int>?): Boolean {
        return if (ageRestriction == null) {
            false
        } else {
            val repository = ageCheckRepository.isAgeVerificationRequired(
                toRestriction(ageRestriction)
            )
            val outcome = repository
            val checkAvailable = if (outcome is Outcome.Success) {
                outcome.value
            } else {
                true
            }
            checkAvailable
        }
    }
}
