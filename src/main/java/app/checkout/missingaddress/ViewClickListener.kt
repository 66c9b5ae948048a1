package app.checkout.missingaddress

import android.view.View
import app.analytics.events.ClickTrackEvent

class ViewClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * action picks the button of the MissingAddressDialogFragment: 0 its confirm (choose an
     * address), any other value its browse-products button.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var fragment = target as MissingAddressDialogFragment
                var tracker = fragment.tracker
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "choose_delivery_address",
                        componentName = "missing_address",
                        screenName = fragment.originScreen.route
                    )
                )
                // Set result before dismiss(), because onDismiss runs the callback only when
                // result is non-null.
                fragment.result = AddressDialogState.Confirmed
                fragment.dismiss()
            }
            else -> {
                // Browse products: tracked, then closed with no result, so the callback stays unrun.
                var fragment = target as MissingAddressDialogFragment
                fragment.tracker.track(
                    ClickTrackEvent(
                        componentContent = "browse_products",
                        componentName = "missing_address",
                        screenName = fragment.originScreen.route
                    )
                )
                fragment.result = null
                fragment.dismiss()
            }
        }
    }
}
