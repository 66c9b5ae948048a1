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
        // Applying wrapContentHeight after fillMaxSize lets the box take its content's height
        // instead of the full height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Nothing is drawn when the arguments or the voucher entry are missing.
            val voucher = arguments?.getParcelable<VoucherDetailBundle>("voucher_detail_bundle_key")
            if (voucher != null) {
                // The fields are renamed here: title becomes description, subtitle becomes terms,
                // terms becomes termsDetail, and isButtonEnabled is taken from isApplying.
                val uiModel = VoucherUiModel(
                    voucherId = voucher.voucherId,
                    code = voucher.code,
                    isActive = voucher.isActive,
                    description = voucher.title,
                    terms = voucher.subtitle,
                    termsDetail = voucher.terms,
                    errorMessage = voucher.rejectionReason,
                    expiryDate = voucher.expiresAt,
                    isButtonEnabled = voucher.isApplying,
                    isApplyButtonVisible = voucher.isApplyButtonVisible,
                    isDetailsButtonVisible = voucher.isDetailsButtonVisible,
                    productImageUrl = voucher.productImageUrl,
                    productName = voucher.productName
                )
                val cardModel = VoucherCardUiModel(
                    voucher = uiModel,
                    primaryLabel = voucher.primaryCtaLabel,
                    secondaryLabel = voucher.secondaryCtaLabel,
                    isPrimaryEnabled = voucher.primaryCtaEnabled,
                    isSecondaryEnabled = voucher.secondaryCtaEnabled
                )
                // The detail action only closes this sheet.
                VoucherCard(
                    card = cardModel,
                    onDetail = {
                        dismiss()
                    }
                )
            }
        }
    }
}
