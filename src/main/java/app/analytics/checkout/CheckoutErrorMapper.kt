/*
 * Maps each checkout error subtype to a fixed reason string plus optional details; since the when
 * is used as a value, any new subtype needs a branch here to compile.
 */
package app.analytics.checkout

import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError

internal object CheckoutErrorMapper {

    /**
     * ItemsOutOfStock joins SKUs with the default ", " separator, e.g. items A1 and B2 give "A1,
     * B2"; FeeConflict and HubClosed carry no details.
     */
    @JvmStatic
    fun toErrorModel(error: CheckoutError): ErrorData = when (error) {
        is CheckoutError.ApiError -> ErrorData(
            reason = "ApiError",
            details = "${error.code}: ${error.message}"
        )

        is CheckoutError.FeeConflict -> ErrorData(
            reason = "FeeConflict",
            details = null
        )

        is CheckoutError.HubClosed -> ErrorData(
            reason = "HubClosed",
            details = null
        )

        is CheckoutError.ItemsOutOfStock -> ErrorData(
            reason = "ItemsOutOfStock",
            details = error.items.joinToString { it.productSKU }
        )

        is CheckoutError.OrderAlreadyExists -> ErrorData(
            reason = "OrderAlreadyExists",
            details = "OrderId: ${error.orderId}"
        )

        is CheckoutError.UnexpectedError -> ErrorData(
            reason = "UnexpectedError",
            details = error.origin.message
        )
    }
}
