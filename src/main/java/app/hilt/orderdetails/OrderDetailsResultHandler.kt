/*
 * Handles an activity result for the order details fragment by showing a short cart-update toast
 * when the result is OK.
 */
package app.hilt.orderdetails

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment
import com.melvotec.consumer.feature.order.details.R

class OrderDetailsResultHandler(private val fragment: OrderDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, is ignored with no feedback.
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.cart_update_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
