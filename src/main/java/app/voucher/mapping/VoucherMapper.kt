/*
 * Builds the display model for one voucher. Most fields are copied straight across, the expiry
 * date is formatted with a day-month pattern picked from the resolved language, and the error code
 * is turned into text via errorMessage.
 */
package app.voucher.mapping

import app.R
import app.format.StringResources
import app.locale.DutchLanguage
import app.locale.EnglishLanguage
import app.locale.GermanLanguage
import app.locale.LanguageResolver
import app.ui.callbacks2.VoucherUiModel
import app.ui.extensions.formatDate
import vouchers.Voucher

class VoucherMapper(
    val stringResolver: StringResources,
    val localeSource: LanguageResolver
) {

    fun toDisplayModel(
        voucher: Voucher,
        dialog: Boolean = false,
        showOosBadge: Boolean = false
    ): VoucherUiModel {
        val locale = localeSource.resolveLanguage()
        // These are day-then-month patterns, so 5 March comes out as 05/03 in English, 05-03 in
        // Dutch and 05.03. in German; any other language uses the English pattern.
        val formatString = when (locale) {
            EnglishLanguage.ENGLISH -> "dd/MM"
            DutchLanguage.DUTCH -> "dd-MM"
            GermanLanguage.GERMAN -> "dd.MM."
            else -> "dd/MM"
        }
        val code = voucher.code
        // showOosBadge forces the model active even when the voucher itself is not.
        val isActive = voucher.isActive || showOosBadge
        val title = voucher.title
        val subtitle = voucher.subtitle
        val termsUrl = voucher.termsUrl
        val rejectionReason = voucher.errorCode?.errorMessage(stringResolver)
        // The formatted date replaces the placeholder text inside the expiry template; with no
        // expiresAt the field stays null.
        val expiresAt = voucher.expiresAt?.formatDate(formatString)
            ?.let { stringResolver.getText(R.string.voucher_expiry_date).replace(stringResolver.getText(R.string.voucher_date_placeholder), it) }
        // Use in a dialog hides the details button.
        val isDetailsButtonVisible = !dialog
        // The backend's out-of-stock flag, which the voucher carries as showRejectionReasonAsSubtitle.
        val isOOS = voucher.showRejectionReasonAsSubtitle

        val showRejectionReasonAsSubtitle = voucher.showRejectionReasonAsSubtitle
        val productImageUrl = voucher.productImageUrl
        val productName = voucher.productName
        return VoucherUiModel(
            code = code, isActive = isActive, title = title, subtitle = subtitle, terms = termsUrl,
            rejectionReason = rejectionReason, expiresAt = expiresAt, isDetailsButtonVisible = isDetailsButtonVisible,
            isOOS = isOOS, showRejectionReasonAsSubtitle = showRejectionReasonAsSubtitle,
            productImageUrl = productImageUrl, productName = productName
        )
    }
}
