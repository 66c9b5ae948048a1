/*
 * Implements TotalAmountHandler by building a SelectTipFlow from this object and the given amount,
 * then invoking it at once. The dependencies are public vals, so the flow, which receives this
 * object, can read them.
 */
package checkout.flow

import app.analytics.checkout.CheckoutMeasurementListener
import app.cart.remote.BillingClient
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutEventTracker
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import java.math.BigDecimal

internal class AmountUpdaterImpl(
    val checkoutStateCreator: CheckoutStepsApi,
    val remoteCartRepository: BillingClient,
    val stateHolder: DeliveryViewModel,
    val checkoutEvents: CheckoutEventTracker,
    val alertUpdater: StateListener,
    val checkoutLogger: CheckoutMeasurementListener,
) : TotalAmountHandler {
    /**
     * Sets the rider tip on the cart (SelectTipFlow holds the steps).
     */
    override suspend fun updateTotal(
        amount: BigDecimal,
    ) = SelectTipFlow(this, amount)()
}
