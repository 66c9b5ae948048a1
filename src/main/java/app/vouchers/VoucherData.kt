/*
 * App-side model of one wallet voucher; isOOS is never null because the mapper supplies a default,
 * and toString labels instances VoucherApiData.
 */
package app.vouchers

data class VoucherData(
    val code: String,
    val isApplicable: Boolean,
    val title: String,
    val subtitle: String,
    val rejectionReason: String?,
    val terms: String,
    val expiresAt: String?,
    val isOOS: Boolean
) {

    override fun toString(): String =
        "VoucherApiData(code=$code, isApplicable=$isApplicable, title=$title, subtitle=$subtitle, rejectionReason=$rejectionReason, terms=$terms, expiresAt=$expiresAt, isOOS=$isOOS)"
}
