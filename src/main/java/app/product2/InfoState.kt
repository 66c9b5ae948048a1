/*
 * Turns a ProductTileState into the values a product tile's info area shows. It settles the price
 * pair against the max-quantity rule and the greyed-out flag against the out-of-stock experiment
 * variant. Every property is computed once, at construction, and equality, hashing and toString
 * use only these derived values, never the source state.
 */
package app.product2

import app.cart.model.OosExperimentVariant

class InfoState(state: ProductTileState) {
    val title = state.title

    // Above the max quantity (or for a duplicated mdq product) the old price becomes the current price
    val currentPrice =
        if (state.oldPrice != null &&
            ((state.mdq != null && state.count > state.mdq) || state.isDuplicatedMdqProduct == true)
        ) {
            // Example: mdq 3, count 4, oldPrice 2.49 and currentPrice 1.99 give 2.49 here, while
            // count 3 fails the check 3 > 3 and keeps 1.99.
            state.oldPrice!!
        } else {
            state.currentPrice
        }
    val deposit = state.deposit
    /**
     * Under CONTROL a sold-out product is greyed out as well, while both bottom-sheet variants
     * grey out only on textDisabled.
     */
    val greyedOut = when (state.oosExperimentVariant) {
        OosExperimentVariant.BOTTOM_SHEET, OosExperimentVariant.LABEL_AND_BOTTOM_SHEET -> state.textDisabled
        OosExperimentVariant.CONTROL -> state.textDisabled || state.soldOut
    }
    /**
     * Uses the same condition as currentPrice, so a promoted old price is not shown a second time
     * as the old price.
     */
    val oldPrice = if ((state.mdq != null && state.count > state.mdq) || state.isDuplicatedMdqProduct == true) {
        null
    } else {
        state.oldPrice
    }
    val basePriceWithUnit = state.basePriceWithUnit
    val packagingFee = state.packagingFee
    val labelProductInfoState = state.labelProductInfoState

    /**
     * States that differ only in fields not kept here, such as count, give equal InfoStates when
     * the derived values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoState) return false

        return title == other.title &&
            currentPrice == other.currentPrice &&
            deposit == other.deposit &&
            greyedOut == other.greyedOut &&
            oldPrice == other.oldPrice &&
            basePriceWithUnit == other.basePriceWithUnit &&
            packagingFee == other.packagingFee &&
            labelProductInfoState == other.labelProductInfoState
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + deposit.hashCode()
        result = 31 * result + greyedOut.hashCode()
        // oldPrice is nullable, and Kotlin's nullable hashCode returns 0 for null.
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + basePriceWithUnit.hashCode()
        result = 31 * result + packagingFee.hashCode()
        result = 31 * result + labelProductInfoState.hashCode()
        return result
    }

    override fun toString(): String =
        "InfoState(title=$title, currentPrice=$currentPrice, deposit=$deposit, greyedOut=$greyedOut, " +
            "oldPrice=$oldPrice, basePriceWithUnit=$basePriceWithUnit, packagingFee=$packagingFee, " +
            "labelProductInfoState=$labelProductInfoState)"
}
