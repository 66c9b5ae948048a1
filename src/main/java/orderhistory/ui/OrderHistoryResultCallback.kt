/*
 * Refreshes the order history whenever an activity launched for a result returns, whatever its
 * result code or data. It does this by sending Refresh to the fragment's view model.
 */
package orderhistory.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryFragment

internal class OrderHistoryResultCallback(
    private val fragment: OrderHistoryFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.handleEvent(OrderHistoryEvent.Refresh)
    }
}
