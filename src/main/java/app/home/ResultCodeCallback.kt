/*
 * Turns a launched activity's result code into a home view-model event: RESULT_OK dispatches
 * ResultOk and RESULT_CANCELED dispatches ResultCanceled.
 */
package app.home

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

class ResultCodeCallback(
    private val fragment: HomeFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other code, such as one from RESULT_FIRST_USER upward, dispatches nothing, and the
        // returned intent is never read.
        when (result.resultCode) {
            RESULT_OK -> {
                fragment.viewModel.dispatch(HomeEvent2.ResultOk)
            }
            RESULT_CANCELED -> {
                fragment.viewModel.dispatch(HomeEvent2.ResultCanceled)
            }
        }
    }
}
