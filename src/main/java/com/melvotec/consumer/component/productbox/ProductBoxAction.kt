package com.melvotec.consumer.component.productbox

import app.cart.model.OosExperimentVariant
import com.melvotec.consumer.component.stepper.StepperAction
import pricetag.PriceTag
import pricetag.PriceTagAction

/** What a product box reports to its listener. */
sealed class ProductBoxAction {
    /** The tile was tapped while its stepper is hidden. */
    data class OpenProductDetail(
        val productId: String,
        val abTestVariant: String?,
        val promo: ProductBoxState.Promo?,
    ) : ProductBoxAction()

    /** The remove icon of a list row was tapped. */
    data class RemoveFromCart(val productId: String, val productName: String) : ProductBoxAction()

    /** The stepper settled at a new quantity. */
    data class UpdateQuantity(
        val productId: String,
        val quantity: Long,
        val abTestVariant: String?,
    ) : ProductBoxAction()

    /** Plus was tapped at the maximum quantity. */
    data class MaxQuantityReached(val productId: String, val maxQuantity: Long) : ProductBoxAction()

    /** A quantity change of an out-of-stock product, handed on instead of counted. */
    data class OutOfStockQuantityChanged(
        val productId: String,
        val priceTag: PriceTag,
        val action: PriceTagAction,
    ) : ProductBoxAction()
}

/** The stepper's action as the product box of [state] reports it. */
internal fun StepperAction.mapToProductBoxAction(state: ProductBoxState): ProductBoxAction =
    when (this) {
        is StepperAction.CountUpdated ->
            ProductBoxAction.UpdateQuantity(state.productId, count, state.abTestTrackingData)
        is StepperAction.PlusClicked -> ProductBoxAction.MaxQuantityReached(state.productId, count)
        is StepperAction.UpdateOosCount ->
            ProductBoxAction.OutOfStockQuantityChanged(state.productId, priceTag, action)
    }

/**
 * The stepper's price tag for a sold-out product under each out-of-stock variant: none in CONTROL
 * (the box shows the sold-out label), else the variant whose quantity changes are handed on.
 */
internal fun OosExperimentVariant.mapToAvailability(): PriceTag? =
    when (this) {
        OosExperimentVariant.CONTROL -> null
        OosExperimentVariant.BOTTOM_SHEET -> PriceTag.AallStockOosStepperVariant
        OosExperimentVariant.LABEL_AND_BOTTOM_SHEET -> PriceTag.BnplStockOosStepperVariant
    }
