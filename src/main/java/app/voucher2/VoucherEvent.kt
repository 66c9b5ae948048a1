/*
 * Sealed set of two one-shot voucher outcomes: an applied voucher or an order id.
 */
package app.voucher2

sealed class VoucherEvent {

    data class OnVoucherAppliedSuccessfully(val appliedVoucherData: AppliedVoucherData) : VoucherEvent()
    data class OnOrderReceivedMessage(val orderId: String?) : VoucherEvent()
}
