/*
 * Contract for suspending retrieval of a voucher count as an integer.
 */
package app.account.state

interface VoucherCountSource {
    suspend fun fetchVoucherCount(): Int
}
