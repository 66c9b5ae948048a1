/*
 * Holds a voucher code together with a RemoteCart; the bottom sheet forwards only the code.
 */
package app.voucher2

import app.cart3.RemoteCart

data class AppliedVoucherData(
    val voucherCode: String,
    val newCart: RemoteCart,
)
