/*
 * Handles the result of an activity started from the tracking screen. Only RESULT_OK sends
 * OnAddressEdited to the view model, and every other result code is ignored.
 */
package app.checkout.flow

import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity
import app.orders.ui.OrderEvent

// Tells the view model when the launched activity returns RESULT_OK.
class OrderTrackingResultCallback(
    private val activity: OrderTrackingActivity,
) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            activity.getViewModel().handleEvent(OrderEvent.OnAddressEdited)
        }
    }
}
