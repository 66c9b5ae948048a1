/*
 * Builds the home toolbar state from hub, address, delivery-slot, tab and order-banner sources.
 * loadToolbarState fetches the hub first and fails when none is returned. It then derives the
 * opening-hours line, keeps the slot resolver's top banner only when a feature flag allows it, and
 * combines everything into a ToolbarLoadResult. loadAddressTitle supplies the address text both
 * inside that flow and on its own.
 */
package app.delivery2

import address3.AddressRepository
import app.analytics2.FlagProvider
import app.format.StringResources
import app.hub.repository.HubClient
import app.navbar2.MyFlinkTabChecker
import app.ui.toolbar.ToolbarHomeState
import com.melvotec.consumer.feature.home.R
import featureflags.BooleanFeatureFlag
import javax.inject.Inject

class ToolbarStateLoader @Inject constructor(
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val stringProvider: StringResources,
    private val slotStateResolver: SlotStateResolver,
    private val myFlinkTabChecker: MyFlinkTabChecker,
    private val orderTrackingBannerUseCase: OrderTrackingBannerUseCase,
    private val featureFlagRepository: FlagProvider,
) {

    /**
     * An outdoor address shows the "outside" text. Otherwise the street address is shown, or the
     * address-input prompt when no address or street is loaded.
     */
    suspend fun loadAddressTitle(): String {
        val address = addressRepository.loadAddresses()
        return if (address?.isOutdoors == true) {
            stringProvider.getText(R.string.outside)
        } else address?.streetAddress ?: stringProvider.getText(R.string.address_input)
    }

    suspend fun loadToolbarState(): Result<ToolbarLoadResult> {
        val hub = hubRepository.setEnabled(false).getOrNull()
            ?: return Result.failure(IllegalStateException("Hub is empty"))

        val addresses = addressRepository.clearAddresses()
        // Hours appear only when clearAddresses returns true, the hub has no closure and it
        // delivers to the requested location. For example, opening 8 and closing 22 give the hours
        // label followed by "8 - 22". Otherwise the open-hubs text is used, or an empty string
        // when clearAddresses returns false.
        val title = if (addresses) {
            val closure = hub.closure
            if (closure == null && hub.deliversToRequestedLocation) {
                "${stringProvider.getText(R.string.hub_opening_hours)} ${hub.openingTime} - ${hub.closingTime}"
            } else {
                stringProvider.getText(R.string.open_hubs)
            }
        } else ""

        val deliveryOptions = slotStateResolver.resolveSlotState()
        val topBanner = if (deliveryOptions.topBanner != null && featureFlagRepository.getBoolean(BooleanFeatureFlag.CHECKOUT_HOME_TOP_BANNER)) {
            deliveryOptions.topBanner
        } else {
            null
        }

        val toolbarState = ToolbarHomeState(
            openCloseInfo = title,
            address = loadAddressTitle(),
            isMenuVisible = !myFlinkTabChecker.hasMyFlinkTab(),
            deliveryOptionsButtonState = deliveryOptions.buttonState,
            orderTrackingBannerState = orderTrackingBannerUseCase.getOrderBanner()
        )

        return Result.success(ToolbarLoadResult(toolbarState, topBanner))
    }
}
