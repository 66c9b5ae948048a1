package app.analytics.checkout

import com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError

/**
 * Maps each CheckoutError to a fixed name and an optional description. The when has no else
 * branch, so a new CheckoutError subtype will not compile until it is mapped here.
 */
object CheckoutErrorMapper {

    /**
     * Out-of-stock SKUs are joined with ", ", for example "A1, B2", and an empty list gives an
     * empty description.
     */
    @JvmStatic
    fun toErrorModel(error: CheckoutError): ErrorData = when (error) {
        is CheckoutError.ApiError -> ErrorData(
            name = "ApiError",
            description = "${error.code}: ${error.message}"
        )

        is CheckoutError.FeeConflict -> ErrorData(
            name = "FeeConflict",
            description = null
        )

        is CheckoutError.HubClosed -> ErrorData(
            name = "HubClosed",
            description = null
        )

        is CheckoutError.ItemsOutOfStock -> ErrorData(
            name = "ItemsOutOfStock",
            description = error.items.joinToString { it.sku }
        )

        is CheckoutError.OrderAlreadyExists -> ErrorData(
            name = "OrderAlreadyExists",
            description = "OrderId: ${error.orderId}"
        )

        is CheckoutError.UnexpectedError -> ErrorData(
            name = "UnexpectedError",
            description = error.origin.message
        )
    }
}
