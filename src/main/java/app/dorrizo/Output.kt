/*
 * Pair of amount left before the next tier and that tier's delivery fee.
 */
package app.dorrizo

import java.math.BigDecimal

data class Output(
    val remainingAmount: BigDecimal?,
    val nextTierDeliveryFee: BigDecimal?
) {

    companion object {
        /**
         * A remaining amount of 0.00 at scale 2 and no next-tier fee.
         */
        val EMPTY = Output(
            remainingAmount = BigDecimal(ZEROS),
            nextTierDeliveryFee = null
        )

        private const val ZEROS = "0.00"
    }
}
