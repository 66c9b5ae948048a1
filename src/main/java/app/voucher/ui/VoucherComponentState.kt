/*
 * Holds a voucher code and a message; omitted fields default to empty.
 */
package app.voucher.ui

data class VoucherComponentState(
    val voucherCode: String = "",
    val message: String = "",
)
