/*
 * Declares a suspending callback that receives an updated total amount.
 */
package checkout.flow

import java.math.BigDecimal

interface TotalAmountHandler {
    suspend fun updateTotal(amount: BigDecimal)
}
