/*
 * Pairs a voucher with optional labels and enabled flags for two card buttons.
 */
package app.ui.callbacks2

data class VoucherCardExtendedUiModel(
    val voucherUiModel: VoucherUiModel,
    val primaryCtaLabel: String?,
    val secondaryCtaLabel: String?,
    val primaryCtaEnabled: Boolean?,
    val secondaryCtaEnabled: Boolean?,
)
