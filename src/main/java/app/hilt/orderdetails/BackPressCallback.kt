package app.hilt.orderdetails

import androidx.activity.OnBackPressedCallback
import app.fee.OrderDetailsEvent
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment

class BackPressCallback(private val fragment: OrderDetailsFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // The view model gets the back event; the callback is then removed, so only the first
        // back press is intercepted.
        fragment.orderViewModel.onEvent(OrderDetailsEvent.OnBackClicked)
        callback.remove()
    }
}
