/*
 * Receives voucher events by code: used, redeemed, failed with a message, or invalid with a
 * reason.
 */
package app.voucher

interface VoucherLogger {
    fun logUsed(voucherCode: String)
    fun logRedeemed(voucherCode: String)
    fun logFailed(voucherCode: String, message: String)
    fun logInvalid(voucherCode: String, invalidReasonMessage: String)
}
