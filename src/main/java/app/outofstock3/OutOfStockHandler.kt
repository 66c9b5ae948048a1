/*
 * Declares how an OrderProductGroup plus a flag-setting lambda becomes a nullable OutOfStockState.
 */
package app.outofstock3

import app.login.ConstantResultLambda
import app.order.OrderProductGroup
import app.outofstock.OutOfStockState

interface OutOfStockHandler {
    fun resolve(
        input: OrderProductGroup,
        flagSetter: ConstantResultLambda
    ): OutOfStockState?
}
