/*
 * For each Context it builds a vertical, full-width SwimlaneView, with onItemSelected wrapped in
 * an ActionForwarder before it reaches the tile adapter. A single adapter instance serves as both
 * the view's presenter and its RecyclerView's adapter, and products are submitted only after that
 * wiring and the spacing decoration are in place.
 */
package app.swimlane

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.orderdetails.productlist.SliderProductTileAdapter
import app.preload.ImpressionScrollListener
import app.product2.TrackingEvent
import app.ui.extensions.FirstColumnSpacingDecoration

/**
 * Factory that creates and configures a [SwimlaneView] with a [SliderProductTileAdapter],
 * wrapping the given callbacks.
 */
class SliderViewFactory(
    val lifecycleOwner: LifecycleOwner,
    val dataSource: ImpressionScrollListener,
    val onItemClick: (v: Any?) -> Any?,
    val products: Pt.b_2<TrackingEvent>,
    val onItemSelected: (v: Any?) -> Any?,
) : (Context) -> SwimlaneView {
    override fun invoke(ctx: Context): SwimlaneView {
        val view = SwimlaneView(ctx, null)
        val adapter = SliderProductTileAdapter(
            lifecycleOwner,
            dataSource,
            onItemClick,
            ActionForwarder(onItemSelected),
        )
        view.presenter = adapter
        view.setOrientation(LinearLayout.VERTICAL)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        val holder = view.binding
        // The submitList call below reads the adapter back from the RecyclerView and casts it, so
        // it depends on this assignment being made first.
        holder.recyclerView.adapter = adapter
        val rv = holder.recyclerView
        rv.i(FirstColumnSpacingDecoration(rv))
        (holder.recyclerView.adapter as SliderProductTileAdapter).submitList(products)
        return view
    }
}
