/*
 * Screen result for a voucher copy; ActionTracker logs its code value.
 */
package app.feature.referfriend

import app.referfriend.VoucherCode

internal data class VoucherCodeCopied(val code: VoucherCode) : ScreenResult
