/*
 * Hands a launched activity's successful result back to the hosting cancellation activity: when
 * RESULT_OK arrives with a data intent, the host takes that intent as its own result and finishes.
 */
package subscription.cancel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.component1
import androidx.activity.result.component2
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelV2Activity

class CancelResultHandler(private val activity: SubscriptionCancelV2Activity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val (resultCode, data) = result
        // Any other result code, or RESULT_OK without data, is ignored, and the host stays open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
}
