/*
 * Lists the events the voucher screen reports; only card selection carries data, namely the
 * selected voucher.
 */
package com.melvotec.consumer.feature.wellaria

import app.ui.callbacks2.VoucherUiModel

sealed interface WellaRiaViewEvent {
    data object OnScreenViewed : WellaRiaViewEvent
    data object OnBackClicked : WellaRiaViewEvent
    data class OnVoucherCardSelected(val selectedVoucher: VoucherUiModel) :
        WellaRiaViewEvent
}
