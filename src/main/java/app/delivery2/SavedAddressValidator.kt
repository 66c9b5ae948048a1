/*
 * Decides which hint box to show for the saved address, if any. It keeps the last coordinate in
 * memory and a flag in shared preferences between calls. Loading an address clears the flag, and
 * an unchanged coordinate returns null early. With no address and the flag cleared, a no-address
 * box is built. With an address whose selected hub does not deliver there, an outside-area box is
 * built. Each box is reported to the tracker with its own label.
 */
package app.delivery2

import address3.AddressRepository
import address3.Coordinate
import androidx.core.content.edit
import app.checkout3.HomeEventTracker
import app.format.StringResources
import app.home.AddressTooltipPreferences
import app.hub.repository.HubClient
import app.subscription.ui.MessageBoxState
import com.melvotec.consumer.feature.home.R

internal class SavedAddressValidator(
    private val addressRepository: AddressRepository,
    private val preferences: AddressTooltipPreferences,
    private val hubRepository: HubClient,
    private val stringProvider: StringResources,
    private val notifier: HomeEventTracker
) : DeliveryAddressValidator {
    private var lastAddress: Coordinate? = null

    override suspend fun validate(): MessageBoxState? {
        val checkoutTracker = notifier.homeTrackerHolder
        val prefs = preferences.preferences

        val address = addressRepository.loadAddresses()
        if (address != null) {
            prefs.edit {
                putBoolean("NO_PREVIOUS_ADDRESS_SAVED", false)
            }
        }

        val selectedCoordinate = address?.coordinate
        // Only an unchanged non-null coordinate is skipped. A null address always falls through,
        // so the no-address hint can come back on every call.
        if (address != null && lastAddress == selectedCoordinate) {
            return null
        }
        lastAddress = selectedCoordinate

        // The "no address" hint is only shown once an address had been saved before.
        return if (address == null && !prefs.getBoolean("NO_PREVIOUS_ADDRESS_SAVED", true)) {
            val title = stringProvider.getString(BUGI_ICON_HINTBOX_NOADDRESSFOUND_HEADER)
            val message =
                stringProvider.getString(BUGI_ICON_HINTBOX_NOADDRESSFOUND_MESSAGE)
            checkoutTracker.sendProductLookup(title + message, "error")
            MessageBoxState(
                title = title,
                message = message,
                iconRes = R.drawable.ic_clock_small
            )
        } else {
            val selectedHub =
                hubRepository.setEnabled(false).getOrNull()

            // A missing hub counts as not delivering, so with an address present it still gives
            // the outside-area box.
            if ((selectedHub?.deliversToRequestedLocation ?: false) || address == null) {
                return null
            } else {
                val title = stringProvider.getString(
                    BUGI_ICON_HINTBOX_OUTSIDEDELIVERYAREA_HEADER
                )
                val message = stringProvider.getString(
                    BUGI_ICON_HINTBOX_OUTSIDEDELIVERYAREA_MESSAGE
                )
                checkoutTracker.sendProductLookup(title + message, "outside_delivery_area")
                MessageBoxState(
                    title = title,
                    message = message,
                    iconRes = R.drawable.ic_clock_small
                )
            }
        }
    }
}
