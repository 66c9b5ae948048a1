/*
 * Receives the result of an activity launched from the search screen. Only when that activity
 * ended with RESULT_OK does it tell the view model the address was refined; cancelled or other
 * results are ignored.
 */
package addresssearch.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent

class SearchResultCallback(
    private val activity: AddressSearchActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(AddressSearchIntent.OnAddressRefined)
        }
    }
}
