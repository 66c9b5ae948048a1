/*
 * Checkout helpers that list the enabled delivery options as tags, decide whether one option is
 * enabled, and convert BigDecimal amounts to Double.
 */
package app.checkout4

import app.checkout.delivery.DeliveryOptionsItemState
import app.checkout.delivery.DeliveryOptionsState
import delivery.ButtonStyle
import java.math.BigDecimal

/**
 * Returns null for any state other than Ready, and an empty list when Ready has nothing enabled.
 * Tags keep this fixed order, so planned and express enabled gives [planned, express].
 */
internal fun getDeliveryTags(deliveryOptionsState: DeliveryOptionsState): ArrayList<String>? {
    if (deliveryOptionsState is DeliveryOptionsState.Ready) {
        return arrayListOf<String>().apply {
            // A null option counts as disabled, since null == true is false.
            if (deliveryOptionsState.asap?.isEnabled() == true) {
                add("asap")
            }
            if (deliveryOptionsState.planned?.isEnabled() == true) {
                add("planned")
            }
            if (deliveryOptionsState.prio?.isEnabled() == true) {
                add("prio")
            }
            if (deliveryOptionsState.noRush?.isEnabled() == true) {
                add("no_rush")
            }
            if (deliveryOptionsState.express?.isEnabled() == true) {
                add("express")
            }
        }
    }
    return null
}

/**
 * Any status other than DISABLED counts as enabled.
 */
internal fun DeliveryOptionsItemState.isEnabled(): Boolean {
    return state != ButtonStyle.AvailabilityStatus.DISABLED
}

// Falls back to the unscaled value when rounding to two places would be required.
internal fun BigDecimal.toSafeDouble(): Double {
    // setScale(2) without a rounding mode throws ArithmeticException when digits must be dropped,
    // so 1.5 gives 1.5 and 1.239 gives 1.239.
    return runCatching { setScale(2).toDouble() }.getOrElse { this.toDouble() }
}
