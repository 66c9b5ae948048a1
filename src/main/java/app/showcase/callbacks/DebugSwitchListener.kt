/*
 * Switch listener that writes each checked change straight to the activity's debug preferences
 * isEnabled flag, so that flag follows the switch position.
 */
package app.showcase.callbacks

import android.widget.CompoundButton
import com.melvotec.consumer.feature.showcase.DebugScreenActivity

internal class DebugSwitchListener(
    private  val activity: DebugScreenActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.debugApplicationPreferences.isEnabled = isChecked
    }
}
