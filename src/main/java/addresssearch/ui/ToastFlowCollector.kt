/*
 * Shows each effect emitted by the view model as a short toast, suspending for as long as it
 * collects.
 */
package addresssearch.ui

import android.widget.Toast
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity

internal suspend fun collectToasts(activity: AddressSearchActivity) {
    activity.viewModel.effects.collect { toastMessage ->
        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
    }
}
