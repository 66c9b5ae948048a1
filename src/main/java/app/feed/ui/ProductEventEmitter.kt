/*
 * Feeds each fee alert from the view model back into the same view model as an OnFeeAlert event.
 */
package app.feed.ui

import app.deleteaccount.state.OnFeeAlert
import app.fees3.FeeAlert
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ProductEventEmitter(
  private val fragment: ProductDetailFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a FeeAlert makes the cast throw and ends collection.
        fragment.viewModel.dispatchEvent(OnFeeAlert(value as FeeAlert))
    }
}
