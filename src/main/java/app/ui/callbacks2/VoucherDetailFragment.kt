/*
 * Shows a voucher card in a bottom sheet, built from a VoucherDetailBundle read from the fragment
 * arguments. The bundle's fields are copied one to one into a VoucherUiModel. That model is then
 * wrapped, together with the call-to-action labels and enabled flags, in a
 * VoucherCardExtendedUiModel. Tapping the primary action closes the sheet.
 */
package app.ui.callbacks2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.content.ComposeBottomSheetDialogFragment

class VoucherDetailFragment : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // If the arguments are missing or have no voucher_detail_bundle_key entry, this is
            // null and the box stays empty.
            val voucher = arguments?.getParcelable<VoucherDetailBundle>("voucher_detail_bundle_key")
            if (voucher != null) {
                val uiModel = VoucherUiModel(
                    id = voucher.id,
                    code = voucher.code,
                    isActive = voucher.isActive,
                    title = voucher.title,
                    subtitle = voucher.subtitle,
                    terms = voucher.terms,
                    rejectionReason = voucher.rejectionReason,
                    expiresAt = voucher.expiresAt,
                    isApplying = voucher.isApplying,
                    isApplyButtonVisible = voucher.isApplyButtonVisible,
                    isDetailsButtonVisible = voucher.isDetailsButtonVisible,
                    productImageUrl = voucher.productImageUrl,
                    productName = voucher.productName
                )
                // The call-to-action labels and enabled flags come straight from the bundle, so
                // the card shows whatever state the caller packed.
                val cardModel = VoucherCardExtendedUiModel(
                    voucherUiModel = uiModel,
                    primaryCtaLabel = voucher.primaryCtaLabel,
                    secondaryCtaLabel = voucher.secondaryCtaLabel,
                    primaryCtaEnabled = voucher.primaryCtaEnabled,
                    secondaryCtaEnabled = voucher.secondaryCtaEnabled
                )
                // Only onPrimaryClick is supplied here, and it dismisses the sheet.
                VoucherCard(
                    voucherCard = cardModel,
                    onPrimaryClick = {
                        dismiss()
                    }
                )
            }
        }
    }
}
