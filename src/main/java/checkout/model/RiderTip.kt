package checkout.model

import java.math.BigDecimal

/**
 * One rider tip the checkout offers, as an amount in the cart's currency.
 */
data class RiderTip(val price: BigDecimal)
