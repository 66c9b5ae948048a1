/*
 * Click listener whose kind picks the action. Kind 0 shows a short error snackbar on a
 * ShowcaseActivity's root view; any other kind sends Confirm to a WaitlistDialog's onAction.
 */
package app.showcase.callbacks

import android.view.View
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import app.feedback.snackbar.Snackbar
import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog

class QuantityLimitClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // target is cast on each click, so it must match kind. A null onAction makes the confirm
        // branch do nothing.
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                Snackbar.make(
                    activity.binding.root,
                    "You\u2019ve reached the maximum quantity for this item.",
                    Snackbar.Style.Error,
                    Snackbar.Duration.Short,
                ).show()
            }
            else -> (target as WaitlistDialog).onAction?.invoke(DialogAction.Confirm)
        }
    }
}
