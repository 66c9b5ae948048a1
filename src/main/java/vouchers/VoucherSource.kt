/*
 * Loads vouchers for an optional hub and can drop cached results.
 */
package vouchers

interface VoucherSource {
    fun clear()
    suspend fun getVouchers(hubId: String?, forceRefresh: Boolean): Result<List<Voucher>>
}
