/*
 * Bridges an activity result back into the checkout: a successful return from the launched screen
 * becomes a ValvoLixUpdated event on the CheckoutActivity's view model, so the checkout can react.
 */
package app.analytics.checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.checkout.delivery.CheckoutEvent
import com.melvotec.consumer.checkout.CheckoutActivity

/**
 * Only RESULT_OK sends ValvoLixUpdated. Cancelled or other result codes are ignored.
 */
internal class CheckoutResultListenerOne(private val activity: CheckoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(CheckoutEvent.ValvoLixUpdated)
        }
    }
}
