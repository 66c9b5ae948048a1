/*
 * Reloads the help center topics when a launched activity returns: whatever the result, it sends a
 * Load event to the fragment's help view model.
 */
package app.helpcenter

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.support.events.HelpCenterEvent
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment

class HelpCenterResultCallback(private val fragment: HelpCenterFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.helpViewModel
        viewModel.onEvent(HelpCenterEvent.Load)
    }
}
