/*
 * Declares one suspending operation that applies a voucher code.
 */
package checkout.flow

interface VoucherApplier {

    suspend fun applyVoucher(voucherCode: String)
}
