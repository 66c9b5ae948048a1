/*
 * Tells the checkout coordinator that delivery tiers changed on the cart screen, asking it to
 * trigger a purchase only when all tiers are complete.
 */
package app.cart.di

import app.analytics.Screen
import com.melvotec.consumer.feature.cart.CartViewModel
import delivery.tiers.DeliveryFeeMessageWithProgressData as DeliveryFeeMessageData

class TierDataConsumer(
  private val viewModel: CartViewModel
) : (DeliveryFeeMessageData) -> Unit {

  override fun invoke(tierData: DeliveryFeeMessageData) {
    viewModel.checkoutCoordinator.onDorriZoChanged(
      screen = Screen.Cart,
      triggerPurchase = tierData.allTiersComplete
    )
  }
}
