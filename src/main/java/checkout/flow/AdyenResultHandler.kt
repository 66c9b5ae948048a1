/*
 * Declares a suspending callback that receives a checkout result for handling.
 */
package checkout.flow

import com.melvotec.consumer.checkout.adyen.CheckoutResult

interface AdyenResultHandler {
    suspend fun handleResult(result: CheckoutResult)
}
