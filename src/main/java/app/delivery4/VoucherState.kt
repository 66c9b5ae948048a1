/*
 * Two voucher row states: Default carries a count, Applied a title.
 */
package app.delivery4

sealed class VoucherState {

    data class Default(val availableVouchers: Int) : VoucherState()

    data class Applied(val voucherTitle: String) : VoucherState()
}
