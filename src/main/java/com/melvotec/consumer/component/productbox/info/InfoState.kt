/*
 * Holds what a product box's info block draws, built straight from the box's state by copying the
 * matching fields, with productName becoming title and promo becoming promoLabel.
 */
package com.melvotec.consumer.component.productbox.info

import com.melvotec.consumer.component.productbox.ProductBoxState

/** The info block of a product box: title, prices, deposit, packaging fee and promo. */
data class InfoState(
    val title: String,
    val currentPrice: String,
    val oldPrice: String?,
    val deposit: String,
    val packagingFee: String?,
    val basePriceWithUnit: String?,
    val isGreyedOut: Boolean,
    val promoLabel: ProductBoxState.Promo?,
) {
    /**
     * Each field is copied unchanged, so the block greys out and shows a promo exactly when the
     * product box state does.
     */
    constructor(state: ProductBoxState) : this(
        title = state.productName,
        currentPrice = state.currentPrice,
        oldPrice = state.oldPrice,
        deposit = state.deposit,
        packagingFee = state.packagingFee,
        basePriceWithUnit = state.basePriceWithUnit,
        isGreyedOut = state.isGreyedOut,
        promoLabel = state.promo,
    )
}
