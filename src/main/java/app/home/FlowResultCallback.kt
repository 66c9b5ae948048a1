/*
 * Reports every activity result to the home view model as a single ActivityResultReturned event,
 * without looking at the result code or any returned data.
 */
package app.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

class FlowResultCallback(
    private val fragment: HomeFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.dispatch(HomeEvent2.ActivityResultReturned)
    }
}
