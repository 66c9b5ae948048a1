/*
 * Forwards a launched activity's result to the cart view model, raising a user-registered event
 * only when the activity finished with RESULT_OK; cancelled or other results are ignored.
 */
package app.cart.di

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartFragment

class CartResultCallback(private val fragment: CartFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.onEvent(CartEvent.UserRegistered)
        }
    }
}
