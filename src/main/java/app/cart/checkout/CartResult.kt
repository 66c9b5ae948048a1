/*
 * Models the outcome of a cart operation as a sealed hierarchy, so a `when` over it can be checked
 * for exhaustiveness. Success carries the resulting RemoteCart. Each failure case carries only the
 * data its handling needs, such as an order id, SKUs or an optional message.
 */
package app.cart.checkout

import app.cart.model2.AvailableQuantities
import app.cart3.RemoteCart

sealed interface CartResult {

    data class CartSuccess(
        val remoteCart: RemoteCart,
    ) : CartResult

    /**
     * Grouping the failures under one sealed interface lets callers match on any failure at once
     * or branch on the exact case.
     */
    sealed interface CartFailure : CartResult {
        data object CartAlreadyPaid : CartFailure

        data class CartAlreadyOrdered(
            val orderId: String,
        ) : CartFailure

        data object MovNotReached : CartFailure

        data class ItemOutOfStock(
            val itemsOutOfStock: List<AvailableQuantities>,
        ) : CartFailure

        data class QuantityCheckFailure(
            val message: String?,
        ) : CartFailure

        /**
         * The cart here is nullable, so a voucher failure may or may not come with cart data.
         */
        data class VoucherReApplyFailure(
            val remoteCart: RemoteCart?,
        ) : CartFailure

        data class CreateCartFailure(
            val message: String?,
        ) : CartFailure

        /**
         * This is a plain class, not a data class, so two instances are equal only if they are the
         * same object.
         */
        class UnspecifiedFailure : CartFailure

        data class PrepareCartFailure(
            val message: String?,
        ) : CartFailure

        data object HubClosed : CartFailure

        /**
         * The SKUs list the unavailable items, and `errorCase` optionally says why.
         */
        data class ItemUnavailable(
            val skus: List<String>,
            val errorCase: String?,
        ) : CartFailure

        data object DeliveryScheduleFailure : CartFailure

        data object IsNotPossible : CartFailure

        data class HubMismatchCartFailure(
            val message: String?,
        ) : CartFailure

        /**
         * This nested sealed level lets validation problems be matched apart from other failures.
         */
        sealed interface ValidationFailure : CartFailure {
            data object HubChanged : ValidationFailure
        }
    }
}
