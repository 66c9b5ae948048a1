package checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.adyen.checkout.dropin.DropIn

/**
 * Turns the drop-in sheet's activity result into a [CheckoutState] for [listener], as the drop-in hands it back: a
 * finished payment's result, a cancellation with its reason as a failure, else a cancellation by the shopper.
 */
class CheckoutStateCallback(private val listener: CheckoutStateListener) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val state = when {
            result.resultCode == Activity.RESULT_OK && data?.hasExtra(DropIn.RESULT_KEY) == true ->
                CheckoutState.CheckoutStatePayment(data.getStringExtra(DropIn.RESULT_KEY).orEmpty())
            result.resultCode == Activity.RESULT_CANCELED && data?.hasExtra(DropIn.ERROR_REASON_KEY) == true ->
                CheckoutState.CheckoutStateFailure(data.getStringExtra(DropIn.ERROR_REASON_KEY))
            result.resultCode == Activity.RESULT_CANCELED -> CheckoutState.CheckoutStateIdle
            else -> null
        }
        listener.onStateChanged(state)
    }
}
