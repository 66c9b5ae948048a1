package app.checkout.missingaddress

import android.view.View
import app.analytics.events.ClickTrackEvent
import search.SearchBarFragment

class ViewClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * action picks the target type: 0 needs a MissingAddressDialogFragment, any other value a
     * SearchBarFragment; a mismatch throws ClassCastException.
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
                var fragment = target as SearchBarFragment
                var input = fragment.searchInput ?: return
                input.text?.clear()
                fragment.onSearchCleared()
            }
        }
    }
}
