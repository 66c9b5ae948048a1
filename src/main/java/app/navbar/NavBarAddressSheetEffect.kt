/*
 * Shows the delivery-address confirmation warning when the address range check passes and an
 * address loads, then logs an address-sheet section view for the current tab if one exists.
 */
package app.navbar

import app.analytics.events.SectionViewedTrackEvent
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.CoroutineScope

internal class NavBarAddressSheetEffect(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!viewModel.addressRangeChecker.checkAddress()) return
        val address = viewModel.addressRepository.loadAddresses() ?: return
        // The address is flattened into one string: street, then a comma, then postcode and city
        // separated by a space.
        viewModel.eventChannel.emit(
            ShowConfirmDeliveryAddressWarning(address = "${address.streetAddress}, ${address.postCode} ${address.city}"),
        )
        val screen = viewModel.currentTabTracking()
        if (screen != null) {
            viewModel.navBarAnalytics.tracker.track(
                SectionViewedTrackEvent(
                    section = "address_sheet",
                    screen = "address_confirmation",
                    screenName = screen.route,
                ),
            )
        }
    }
}
