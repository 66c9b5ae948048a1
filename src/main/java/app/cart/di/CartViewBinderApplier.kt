/*
 * Binds the held recommendations state onto whichever RecommendationsView it is invoked with.
 */
package app.cart.di

import app.alerts.ui.RecommendationsView

class CartViewBinderApplier(
  private val viewBinder: RecommendationsComponentState
) : (RecommendationsView) -> Unit {
  override fun invoke(view: RecommendationsView) = view.bindState(viewBinder)
}
