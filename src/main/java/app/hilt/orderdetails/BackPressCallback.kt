package app.hilt.orderdetails

import androidx.activity.OnBackPressedCallback
import app.fee.OrderDetailEvent
import app.fee.OrderDetailsEvent
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment

class BackPressCallback(private val fragment: OrderDetailsFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Picks which view model gets the back event. Both branches then remove the callback, so
        // only the first back press is intercepted.
        if (fragment.showFeedback.value) {
            fragment.orderViewModel.send(OrderDetailsEvent.OnBackClicked)
            callback.remove()
        } else {
            fragment.routeViewModel.send(OrderDetailEvent.OnBackClicked)
            callback.remove()
        }
    }
}
