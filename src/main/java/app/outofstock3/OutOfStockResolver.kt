/*
 * Builds an OutOfStockState from an order product group by copying each product's name, sku,
 * thumbnail, quantity and total price, marking the state checked and using the group title as the
 * order number. The checkout continuation is a ProxyCallable that ties this resolver, the input
 * group and the given flagSetter together.
 */
package app.outofstock3

import app.agecheck.CheckedState
import app.login.ConstantResultLambda
import lambdas.ProxyCallable
import app.order.OrderProductGroup
import app.outofstock.FlagWriter
import app.outofstock.OutOfStockConfig
import app.outofstock.OutOfStockProduct
import app.outofstock.OutOfStockState
import kotlinx.collections.immutable.toImmutableList

internal class OutOfStockResolver(
    outOfStockDataStore: FlagWriter,
    config: OutOfStockConfig,
): OutOfStockHandler {

    val dataStore = outOfStockDataStore
    val emptyResult = OutOfStockState()

    override fun resolve(
        input: OrderProductGroup,
        flagSetter: ConstantResultLambda
    ): OutOfStockState? {
        // An empty group returns the one emptyResult instance created with this resolver, and
        // flagSetter is not used.
        if (input.products.isEmpty()) {
            return emptyResult
        }

        return OutOfStockState(
            checked = CheckedState(true),
            products = input.products.map { entry ->
                OutOfStockProduct(
                    name = entry.name,
                    sku = entry.sku,
                    thumbnail = entry.thumbnail,
                    quantity = entry.quantity,
                    totalPrice = entry.totalPrice
                )
            }.toImmutableList(),
            orderNumber = input.groupTitle,
            proceedToCheckout = ProxyCallable(
                from = this,
                to = input,
                via = flagSetter
            )
        )
    }
}
