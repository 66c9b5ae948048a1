/*
 * Marks the checkout coordinator initialized, then refreshes it with the current purchase, in that
 * order.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartViewModel

class RefreshCartLambda(
  private val viewModel: CartViewModel
) {

  suspend operator fun invoke() {
    viewModel.checkoutCoordinator.run {
      initialized.set(true)
      refresh(remoteCartRepository.currentPurchase())
    }
  }
}
