package cart.add

/** Why a cart item was rejected during batch add. */
sealed interface RejectionReason
