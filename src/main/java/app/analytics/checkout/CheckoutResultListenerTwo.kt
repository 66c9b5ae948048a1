/*
 * Turns a successful activity result into an EditAddressDetailsUpdated event on the
 * CheckoutActivity's view model.
 */
package app.analytics.checkout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.checkout.delivery.CheckoutEvent
import com.melvotec.consumer.checkout.CheckoutActivity

internal class CheckoutResultListenerTwo(private val activity: CheckoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // -1 is Activity.RESULT_OK, so cancelled (0) and custom result codes are dropped.
        if (activityResult.resultCode == -1) {
            activity.viewModel.onEvent(CheckoutEvent.EditAddressDetailsUpdated)
        }
    }
}
