/*
 * Suspending callback that receives the DeliverySpeed for an order.
 */
package checkout.flow

import app.checkout.delivery.DeliverySpeed

public interface OrderCallback {

  public suspend fun onOrder(deliverySpeed: DeliverySpeed)
}
