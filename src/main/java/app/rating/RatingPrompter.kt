/*
 * Builds the rating prompt as a cancellable WaitlistDialog with the rating title, description and
 * action text. Its Retry action goes through DialogActionListener, which dismisses the dialog and
 * runs the caller's callback.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import app.home.HomeDismissAction
import app.waitlist.DialogState
import app.waitlist.WaitlistDialog

object RatingPrompter {

    fun showRatingDialog(activity: FragmentActivity, callback: HomeDismissAction) {
        // No dialog is built for an activity that is finishing or destroyed, and the callback then
        // never runs.
        if (!activity.isFinishing && !activity.isDestroyed) {
            WaitlistDialog(activity).apply {
                bind(
                    DialogState(
                        title = activity.getString(R.string.msg_rating_prompt_title),
                        subtitle = activity.getString(R.string.msg_rating_prompt_description),
                        actionText = activity.getString(R.string.action_rate_review),
                        cancellable = true,
                    ),
                    DialogActionListener(
                        dialog = this,
                        onConfirm = callback,
                    ),
                )
            }
        }
    }
}
