/*
 * Pairs a product summary with its stepper; CartRefresher rebuilds both from cart counts.
 */
package cart.sync

import app.action2.LargeStepperState
import app.layout.ButtonStyleHost
import app.product.ProductSummaryState

data class SummaryItem(
    val summaryState: ProductSummaryState,
    val stepperState: LargeStepperState
) : ButtonStyleHost
