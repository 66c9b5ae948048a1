/*
 * Wraps the referral voucher code string to keep it type-distinct.
 */
package app.referfriend

@JvmInline value class VoucherCode(val value: String)
