package app.voucher2

import app.analytics.Screen
import app.analytics.events.ResponseReceivedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent

class AvailableVouchersLoader(
    private val viewModel: CheckoutVoucherViewModel,
    private val cartId: String
) {
    suspend operator fun invoke() {
        // Computed before the fetch so both the success and the failure state updates get the same
        // promo flag.
        val isPromoEnabled = viewModel.dateValidityCheck.check()
        val fetchResult = viewModel.voucherRepository.getVouchers(cartId, true)

        // A failed fetch yields null here, so state falls back to expandedValueUpdate instead of
        // the filtered list.
        fetchResult.getOrNull()?.let { vouchers ->
            vouchers.filter { it.isHighlighted }.takeIf { it.isNotEmpty() }?.forEach { voucher ->
                viewModel.checkoutEventTracker.tracker.track(
                    ResponseReceivedTrackEvent(
                        componentContent = voucher.id,
                        screenName = Screen.WellaRia.instance.route
                    )
                )
            }
            viewModel.updateState(filteredItemsUpdate(vouchers, isPromoEnabled, viewModel))
        } ?: viewModel.updateState(expandedValueUpdate(viewModel, isPromoEnabled))

        // Read after the update above, so the counts reflect whichever branch ran, and this event
        // is sent even when the fetch failed.
        val list = viewModel.state.value.vouchers
        val activeList = list.filter { it.isActive }

        viewModel.checkoutEventTracker.tracker.track(
            ScreenViewedTrackEvent(
                componentContent = list.size.toString(),
                componentName = "available_vouchers",
                componentValue = activeList.size.toString(),
                componentVariant = activeList.map { it.code }.toString(),
                eventOrigin = Screen.Checkout.instance.route,
                screenName = Screen.WellaRia.instance.route
            )
        )
    }
}
