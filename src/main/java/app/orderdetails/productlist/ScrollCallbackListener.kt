/*
 * Forwards every scroll of the RecyclerView, in either direction, to the adapter's
 * captureImpressions.
 */
package app.orderdetails.productlist

import androidx.recyclerview.widget.RecyclerView

class ScrollCallbackListener(private val adapter: ProductImpressionAdapter<*, *>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        adapter.captureImpressions()
    }
}
