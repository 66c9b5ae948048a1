/*
 * When a Play Services task fails, this falls back to RatingPrompter's own rating dialog and logs
 * that; the exception itself is never read.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import app.home.HomeDismissAction
import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

class FallbackReviewListener(
    private val activity: FragmentActivity,
    private val callback: HomeDismissAction,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        RatingPrompter.showRatingDialog(activity, callback)
        Logger.log("Custom review dialog shown.")
    }
}
