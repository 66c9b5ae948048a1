/*
 * Builds a vertical, full-width RecommendationsView for a context, wires a slider tile adapter and
 * first-column spacing to its recycler view, and binds the recommendations state before returning
 * it. Item clicks reach the supplied callback through CartItemClickHandler.
 */
package app.cart.di

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.alerts.ui.RecommendationsView
import app.orderdetails.productlist.SliderProductTileAdapter
import app.preload.ImpressionScrollListener
import app.ui.extensions.FirstColumnSpacingDecoration

class CartViewFactory(
  private val lifecycleOwner: LifecycleOwner,
  private val cartItemsState: ImpressionScrollListener,
  private val onItemClick: (Any?) -> Any?,
  private val viewBinder: RecommendationsComponentState
) : (Context) -> RecommendationsView {

  override fun invoke(context: Context): RecommendationsView {
    return RecommendationsView(context, null).apply {
      // Each call makes a fresh adapter, so views created by the same factory share no adapter.
      val sliderAdapter = SliderProductTileAdapter(
        lifecycleOwner,
        cartItemsState,
        null,
        CartItemClickHandler(onItemClick)
      )
      orientation = LinearLayout.VERTICAL
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      binding.recyclerView.adapter = sliderAdapter
      binding.recyclerView.addItemDecoration(FirstColumnSpacingDecoration(binding.recyclerView))
      // Binding comes last, after the adapter and decoration are attached to the recycler view.
      bindState(viewBinder)
    }
  }
}
