package app.voucher2

import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.ui.callbacks2.VoucherInputState

class AvailableVouchersLoader(
    private val viewModel: CheckoutVoucherViewModel,
    private val cartId: String
) {
    suspend operator fun invoke() {
        // Computed before the fetch so both the success and the failure state updates get the same
        // promo flag.
        val isPromoEnabled = viewModel.dateValidityCheck.check()
        val fetchResult = viewModel.voucherRepository.getVouchers(cartId, true)

        // A failed fetch yields null here, so the state keeps no list and shows the error instead.
        fetchResult.getOrNull()?.let { vouchers ->
            // The vouchers as the sheet shows them, less those whose free product is out of stock;
            // the code input is enabled by the email-validation check, or warns to verify the email.
            val shown = vouchers.map { viewModel.voucherMapper.toDisplayModel(it) }.filter { !it.isOOS }
            viewModel.updateState {
                it.copy(vouchers = shown, voucherInputState = VoucherInputState(isEnabled = isPromoEnabled, emailVerificationWarningVisible = !isPromoEnabled), isLoading = false)
            }
        } ?: viewModel.updateState {
            it.copy(voucherInputState = VoucherInputState(isEnabled = isPromoEnabled, emailVerificationWarningVisible = !isPromoEnabled),
                errorMessage = viewModel.lazyResource.value, isLoading = false)
        }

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
