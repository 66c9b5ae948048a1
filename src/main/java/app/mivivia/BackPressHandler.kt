/*
 * Turns a back press into a close event on the activity's view model.
 */
package app.mivivia

import androidx.activity.OnBackPressedCallback
import com.melvotec.consumer.feature.mivivia.MiviViaActivity
import com.melvotec.consumer.feature.mivivia.MiviViaEvent

class BackPressHandler(private val activity: MiviViaActivity) : (OnBackPressedCallback) -> Unit {
    /**
     * The callback argument is never used; each press sends one CloseEvent.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.onEvent(MiviViaEvent.CloseEvent)
    }
}
