/*
 * Turns each voucher error code into user-facing text by looking up a string resource through the
 * StringResources passed in, with one resource per code. VoucherMapper uses it to fill a voucher's
 * rejection reason.
 */
package app.voucher.mapping

import app.R
import app.format.StringResources
import app.voucher.VoucherErrorCode

/**
 * The when is an expression with no else branch, so it must cover every VoucherErrorCode. A code
 * added there stops this from compiling until it gets a branch here, which keeps every code paired
 * with a message.
 */
fun VoucherErrorCode.errorMessage(getString: StringResources): String = when (this) {
    VoucherErrorCode.VOUCHER_EXCEEDED_USAGE_LIMIT -> getString.getText(R.string.voucher_error_exceeded_usage_limit)
    VoucherErrorCode.VOUCHER_ALREADY_USED -> getString.getText(R.string.voucher_error_already_used)
    VoucherErrorCode.VOUCHER_NOT_VALID_YET -> getString.getText(R.string.voucher_error_not_valid_yet)
    VoucherErrorCode.VOUCHER_NOT_VALID -> getString.getText(R.string.voucher_error_not_valid)
    VoucherErrorCode.VOUCHER_EXPIRED -> getString.getText(R.string.voucher_error_expired)
    VoucherErrorCode.VOUCHER_MIN_SPENT_UNREACHED -> getString.getText(R.string.voucher_error_min_spent_unreached)
    VoucherErrorCode.VOUCHER_PRODUCT_NOT_FOUND -> getString.getText(R.string.voucher_error_product_not_found)
    VoucherErrorCode.VOUCHER_PRODUCT_OOS -> getString.getText(R.string.voucher_error_product_oos)
    VoucherErrorCode.VOUCHER_NOT_NEW_CUSTOMER -> getString.getText(R.string.voucher_error_not_new_customer)
    // Recurring customers get the same not_new_customer text as VOUCHER_NOT_NEW_CUSTOMER; this
    // code has no resource of its own.
    VoucherErrorCode.VOUCHER_RECURRING_CUSTOMER -> getString.getText(
        R.string.voucher_error_not_new_customer
    )
    VoucherErrorCode.VOUCHER_WRONG_CITY -> getString.getText(R.string.voucher_error_wrong_city)
    VoucherErrorCode.VOUCHER_WRONG_COUNTRY -> getString.getText(R.string.voucher_error_wrong_country)
    VoucherErrorCode.VOUCHER_EXCEEDED_CAMPAIGN_LIMIT -> getString.getText(R.string.voucher_error_exceeded_campaign_limit)
    VoucherErrorCode.VOUCHER_RECIPIENT_MISMATCH -> getString.getText(R.string.voucher_error_recipient_mismatch)
    VoucherErrorCode.VOUCHER_DISCOUNTABLE_ITEMS_NOT_FOUND -> getString.getText(R.string.voucher_error_discountable_items_not_found)
    VoucherErrorCode.VOUCHER_INCOMPATIBLE_APP_VERSION -> getString.getText(R.string.voucher_error_incompatible_app_version)
    VoucherErrorCode.VOUCHER_NOT_FOUND -> getString.getText(R.string.voucher_error_not_found)
    VoucherErrorCode.VOUCHER_WRONG_TURF -> getString.getText(R.string.voucher_error_wrong_turf)
    VoucherErrorCode.VOUCHER_DISPOSABLE_EMAIL -> getString.getText(R.string.voucher_error_disposable_email)
    VoucherErrorCode.VOUCHER_EMAIL_NOT_VERIFIED -> getString.getText(R.string.voucher_error_email_not_verified)
    // VoucherMapper calls this for any non-null errorCode, so even VOUCHER_NO_ERROR produces a
    // rejectionReason string.
    VoucherErrorCode.VOUCHER_NO_ERROR -> getString.getText(R.string.voucher_error_no_error)
}
