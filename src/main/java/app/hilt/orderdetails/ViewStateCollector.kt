/*
 * Renders each state from the route view model onto the order adapter's views: the loading
 * container, the product list, and one-shot error snackbars and toasts.
 */
package app.hilt.orderdetails

import android.widget.Toast
import androidx.core.view.isVisible
import app.snackbar.AppSnackbar
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment
import kotlinx.coroutines.flow.asStateFlow

class ViewStateCollector(private val fragment: OrderDetailsFragment) {
    suspend fun collect() {
        val viewState = fragment.routeViewModel.viewState.asStateFlow()
        // This throws if the adapter is null, so collection must start only after the fragment has
        // created it.
        val adapter = fragment.orderAdapter!!
        viewState.collect { state ->
            adapter.binding.cartContainer.isVisible = state.isLoading
            adapter.productsAdapter.submitList(state.orderData.products)
            // A snackbar appears only when consume() returns a non-null message.
            state.errorMessage?.consume()?.let {
                AppSnackbar
                    .Builder(adapter.binding.root, it)
                    .build()
                    .show()
            }

            state.toastMessage?.consume()?.let {
                Toast.makeText(adapter.binding.root.context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
