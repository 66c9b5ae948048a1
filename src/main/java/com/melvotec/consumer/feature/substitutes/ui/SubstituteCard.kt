/*
 * Models the two kinds of card shown on the substitutes screen: one for an item that is
 * unavailable and one for an item with limited stock. Both share the sealed base's sku,
 * descriptions, list title and optional product and ad context, so code can read those without
 * checking which kind it holds.
 */
package com.melvotec.consumer.feature.substitutes.ui

import app.cart.model.AdInfo
import app.cart.model.ProductContext

/**
 * The properties are open so each data subclass can override them; that puts them in the subclass
 * constructor and therefore in its equals, hashCode and copy.
 */
sealed class SubstituteCard(
    open val sku: String,
    open val availabilityDescription: String,
    open val substituteListTitle: String,
    open val productContext: ProductContext?,
    open val adInfo: AdInfo?,
) {

    data class Unavailable(
        override val sku: String,
        override val availabilityDescription: String,
        override val substituteListTitle: String,
        override val productContext: ProductContext?,
        override val adInfo: AdInfo?,
        val thumbnail: String,
        val productTitle: String,
        val cardTitle: String,
        val price: String,
        val basePriceWithUnit: String,
    ) : SubstituteCard(sku, availabilityDescription, substituteListTitle, productContext, adInfo)

    /**
     * Keeps the stock counts as raw Ints next to their ready-made description text, so callers can
     * compare amounts without parsing strings.
     */
    data class LimitedQuantity(
        override val sku: String,
        override val availabilityDescription: String,
        override val substituteListTitle: String,
        override val productContext: ProductContext?,
        override val adInfo: AdInfo?,
        val thumbnail: String,
        val productTitle: String,
        val amountLeftInStockDescription: String,
        val amountLeftInStock: Int,
        val originalSelectedAmount: Int,
        val cardTitle: String,
        val price: String,
        val basePriceWithUnit: String,
    ) : SubstituteCard(sku, availabilityDescription, substituteListTitle, productContext, adInfo)
}
