/*
 * Watches the view model's uiState. Each time consuming the pending voucher-selected event gives a
 * value, it builds a VoucherDetailFragment and shows it in the fragment's child fragment manager.
 * The fragment's argument bundle copies that voucher's fields.
 */
package wellaria.ui

import androidx.core.os.bundleOf
import app.ui.callbacks2.VoucherDetailBundle
import app.ui.callbacks2.VoucherDetailFragment
import com.melvotec.consumer.feature.wellaria.WellaRiaFragment

internal class DetailStateCollector(
    private val fragment: WellaRiaFragment,
) {
    suspend fun collect() {
        val state = fragment.viewModel.uiState
        state.collect { uiState ->
            val event = uiState.voucherCardSelectedEvent?.consume()
            if (event != null) {
                val childFragmentManager = fragment.childFragmentManager
                // The primary button label is the appbar_voucher_rules string, and the primary
                // button is always enabled. The secondary label and its enabled flag stay null.
                val startingSection = fragment.getString(com.melvotec.commons.R.string.appbar_voucher_rules)
                val detailFragment = VoucherDetailFragment()
                detailFragment.arguments = bundleOf(
                    "voucher_detail_bundle_key" to
                        VoucherDetailBundle(
                            id = event.id,
                            code = event.code,
                            isActive = event.isActive,
                            title = event.title,
                            subtitle = event.subtitle,
                            terms = event.terms,
                            rejectionReason = event.rejectionReason,
                            expiresAt = event.expiresAt,
                            isApplying = event.isApplying,
                            isApplyButtonVisible = event.isApplyButtonVisible,
                            isDetailsButtonVisible = event.isDetailsButtonVisible,
                            primaryCtaLabel = startingSection,
                            secondaryCtaLabel = null,
                            primaryCtaEnabled = true,
                            secondaryCtaEnabled = null,
                            productImageUrl = event.productImageUrl,
                            productName = event.productName,
                        ),
                )
                // A new fragment is created and shown for every consumed event, each under the
                // same tag.
                detailFragment.show(childFragmentManager, "VoucherDetailFragment")
            }
        }
    }
}
