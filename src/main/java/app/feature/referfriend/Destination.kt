/*
 * Lists the states the referral screen can show: loading, error, not eligible and closed. It also
 * covers the eligible user's content, which holds the voucher code, the terms and their link, a
 * title and subtitle, and whether the copied-voucher notice is shown.
 */
package app.feature.referfriend

import app.referfriend.Subtitle
import app.referfriend.TermsAndConditions
import app.referfriend.TermsAndConditionsLink
import app.referfriend.Title
import app.referfriend.VoucherCode

internal sealed interface Destination {
    object Loading : Destination
    object Error : Destination
    object NotEligible : Destination

    /**
     * The internal constructor lets only this module build the eligible state.
     */
    data class EligibleUser internal constructor(
        val voucherCode: VoucherCode,
        val termsAndConditions: TermsAndConditions,
        val termsAndConditionsLink: TermsAndConditionsLink,
        val subTitle: Subtitle,
        val title: Title,
        val isShowVoucherCopied: Boolean,
    ) : Destination

    object Closed : Destination
}
