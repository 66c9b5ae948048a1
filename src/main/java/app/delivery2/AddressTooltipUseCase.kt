package app.delivery2

import address3.AddressRepository
import app.format.StringResources
import app.home.AddressTooltipPreferences
import app.checkout3.HomeEventTracker
import com.melvotec.consumer.feature.home.R

/**
 * Resolves address tooltip visibility and copy resources based on the saved address and preferences.
 *
 * Evaluates whether the user has a saved address, checks prior tooltip interactions, and formats
 * the appropriate onboarding text using localized string resources.
 *
 * @property addressRepository Repository controlling saved shipping locations.
 * @property preferencesProvider Local preferences of address tooltip interactions.
 * @property homeEventTracker Tracks the shown tooltip text.
 * @property stringProvider Localization resolver mapping copy strings.
 */
internal class AddressTooltipUseCase(
    private val addressRepository: AddressRepository,
    private val preferencesProvider: AddressTooltipPreferences,
    private val homeEventTracker: HomeEventTracker,
    private val stringProvider: StringResources,
) {

    /**
     * Checks active state and computes tooltip content based on localized copy lookup.
     *
     * @return Tooltip presentation instance, or null if the tooltip should be hidden.
     */
    suspend fun getAddressTooltip(): TooltipState? {
        val internalPrefs = preferencesProvider.preferences
        val reporterInstance = homeEventTracker.homeTrackerHolder

        // Find if an address was saved already by the user
        val activeAddress = addressRepository.loadAddresses()

        // Show the no-address tooltip for users who have never added an address
        if (activeAddress == null && internalPrefs.getBoolean("NO_PREVIOUS_ADDRESS_SAVED", true)) {
            // The flag defaults to true, so a user with no address and no stored flag sees this
            // tooltip. Nothing here writes that key, so it shows on every call while no address
            // exists.
            val searchPrompt = stringProvider.getString(R.string.no_address_found)
            // The resolved text is tracked with origin "onboarding", not the resource id.
            reporterInstance.sendProductLookup(searchPrompt, "onboarding")
            return TooltipState(R.string.no_address_found)
        }

        // Show editing instructions for users who already have a saved address
        if (activeAddress != null && !internalPrefs.getBoolean("EDIT_ADDRESS_TOOLTIP_WAS_SHOWN", false)) {
            val editPrompt = stringProvider.getString(R.string.edit_address)
            reporterInstance.sendProductLookup(editPrompt, "onboarding")
            // The flag is written before returning, so later calls skip the edit tooltip.
            internalPrefs.edit().putBoolean("EDIT_ADDRESS_TOOLTIP_WAS_SHOWN", true).apply()
            return TooltipState(R.string.edit_address)
        }

        // Reached when a saved address exists and its tooltip was already shown, or when there is
        // no address and the no-address flag is false.
        return null
    }
}
