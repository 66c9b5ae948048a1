/*
 * Holds the free product SKUs returned after applying a voucher.
 */
package app.vouchers

data class VoucherApplyResult(
    val freeProducts: List<String>
)
