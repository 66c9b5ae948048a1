/*
 * Chooses the toolbar delivery button state and an optional top banner. When the address
 * repository's clearAddresses returns false, the button is invisible. With no loaded address, or
 * when home delivery options fail to load, the button shows a PDT state built from the
 * service-area value. Otherwise the options' component state maps onto a matching toolbar state,
 * and the options' banner is passed through.
 */
package app.delivery2

import address3.AddressRepository
import app.delivery3.DeliveryRepository
import app.format.StringResources
import com.melvotec.consumer.feature.home.R
import app.pdt.repository.ServiceAreaRepository
import app.ui.toolbar.ClosedState
import app.ui.toolbar.InvisibleState
import app.ui.toolbar.PdtState
import app.ui.toolbar.PickSlotState
import app.ui.toolbar.ScheduleState
import app.ui.toolbar.SlotInvalidState
import app.ui.toolbar.TimeslotState
import delivery.ComponentState

class SlotStateResolver(
    private val plannedOrderRepository: DeliveryRepository,
    private val pdtRepository: ServiceAreaRepository,
    private val addressRepository: AddressRepository,
    private val stringProvider: StringResources
) {
    suspend fun resolveSlotState(): DeliveryOptionsResult {
        if (!addressRepository.clearAddresses()) {
            return DeliveryOptionsResult(buttonState = InvisibleState, topBanner = null)
        }

        if (addressRepository.loadAddresses() == null) {
            return DeliveryOptionsResult(buttonState = resolvePdtCount(), topBanner = null)
        }

        return resolveSlotFromHub()
    }

    private suspend fun resolvePdtCount(): PdtState {
        val pdt = pdtRepository.refreshServiceArea(false)

        // The text joins the value and the localized minutes string with a space, so 25 becomes 25
        // followed by that string; this fallback state is never clickable.
        return PdtState(
            pdt = pdt,
            text = "$pdt ${stringProvider.getString(R.string.delivery_option_minutes)}",
            isClickable = false
        )
    }

    private suspend fun resolveSlotFromHub(): DeliveryOptionsResult {
        val result = plannedOrderRepository.loadHomeDeliveryOptions(true).getOrNull()
        if (result == null) {
            return DeliveryOptionsResult(buttonState = resolvePdtCount(), topBanner = null)
        }

        val buttonState = when (result.componentState) {
            ComponentState.SHOW_PDT -> PdtState(
                pdt = result.pdt,
                text = result.text,
                isClickable = result.isClickable
            )
            // Only the PDT and timeslot branches carry data from the options; the closed state and
            // the three call-to-action states are fixed objects.
            ComponentState.SHOW_TIMESLOT -> TimeslotState(slot = result.text)
            ComponentState.CLOSED -> ClosedState
            ComponentState.CTA_PICK_SLOT -> PickSlotState
            ComponentState.CTA_CHANGE_SLOT -> SlotInvalidState
            ComponentState.CTA_SCHEDULE -> ScheduleState
        }

        return DeliveryOptionsResult(buttonState = buttonState, topBanner = result.topBanner)
    }
}
