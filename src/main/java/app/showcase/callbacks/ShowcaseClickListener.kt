/*
 * Click listener whose kind picks the target. Kind 0 shows a short info snackbar on a
 * ShowcaseActivity's root view. Any other kind treats target as a MissingAddressDialogFragment: it
 * tracks a browse_products click on missing_address with the fragment's screen name, then clears
 * the fragment's listener and dismisses it.
 */
package app.showcase.callbacks

import app.analytics.events.ClickTrackEvent
import android.view.View
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.feedback.snackbar.Snackbar

class ShowcaseClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast happens only when the view is clicked, so a target of the wrong type for kind
        // throws ClassCastException at that point and not at construction.
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                Snackbar.make(
                    activity.binding.root,
                    "This is something good!",
                    Snackbar.Style.Info,
                    Snackbar.Duration.Short,
                ).show()
            }
            else -> {
                val fragment = target as MissingAddressDialogFragment
                fragment.tracker.track(
                    ClickTrackEvent(
                        "browse_products",
                        "missing_address",
                        screenName = fragment.trackingData.screenName,
                    )
                )
                fragment.listener = null
                fragment.dismiss()
            }
        }
    }
}
