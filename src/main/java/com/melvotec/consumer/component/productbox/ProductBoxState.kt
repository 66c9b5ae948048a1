package com.melvotec.consumer.component.productbox

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.cart.model.OosExperimentVariant

/**
 * What a product box (grid, list, slider or horizontal) shows for one product: its info block,
 * image, discount and sold-out labels, promo, and the stepper with the quantity in the cart
 * (0..maxQuantity). stockStatus is the out-of-stock experiment variant: CONTROL (the first) marks a
 * sold-out product with the label and a dimmed image, the others hand the stepper's taps on.
 */
data class ProductBoxState(
    val productId: String,
    val productName: String,
    val image: String,
    val currentPrice: String,
    val oldPrice: String? = null,
    val deposit: String = "",
    val packagingFee: String? = null,
    val basePriceWithUnit: String? = null,
    val quantity: Long,
    val maxQuantity: Long,
    val stockStatus: OosExperimentVariant = OosExperimentVariant.CONTROL,
    val isSoldOut: Boolean = false,
    val isGreyedOut: Boolean = false,
    val isStepperVisible: Boolean = true,
    val isStepperDisabled: Boolean = false,
    val isRemovable: Boolean = false,
    val hasDiscount: Boolean = false,
    val discountPercentage: Int? = null,
    val promo: Promo? = null,
    val abTestTrackingData: String? = null,
) {
    /** A promo line: its text, colour and an optional icon drawn after the text. */
    data class Promo(
        val text: String,
        @ColorRes val colorRes: Int,
        @DrawableRes val iconRes: Int? = null,
    )
}
