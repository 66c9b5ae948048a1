/*
 * Reason used when checkCartLimit returns true for the discount's maxDiscountQuantity; keeps the
 * new count.
 */
package cart.add

data class MdqReached(
    val newCount: Long,
) : RejectionReason
