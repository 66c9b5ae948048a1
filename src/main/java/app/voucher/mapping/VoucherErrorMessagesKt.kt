package app.voucher.mapping

import app.format.StringResources
import app.voucher.VoucherErrorCode

/**
 * This when has no else branch, so a new enum value will not compile until it gets a string here.
 */
fun VoucherErrorCode.errorMessage(getString: StringResources): String = when (this) {
    VoucherErrorCode.VOUCHER_EXCEEDED_USAGE_LIMIT -> getString.getText(2131953908)
    VoucherErrorCode.VOUCHER_ALREADY_USED -> getString.getText(2131953909)
    VoucherErrorCode.VOUCHER_NOT_VALID_YET -> getString.getText(2131953907)
    VoucherErrorCode.VOUCHER_NOT_VALID -> getString.getText(2131953902)
    VoucherErrorCode.VOUCHER_EXPIRED -> getString.getText(2131953892)
    VoucherErrorCode.VOUCHER_MIN_SPENT_UNREACHED -> getString.getText(2131953898)
    VoucherErrorCode.VOUCHER_PRODUCT_NOT_FOUND -> getString.getText(2131953903)
    VoucherErrorCode.VOUCHER_PRODUCT_OOS -> getString.getText(2131953904)
    VoucherErrorCode.VOUCHER_NOT_NEW_CUSTOMER -> getString.getText(2131953899)
    // This code deliberately shares the same text as VOUCHER_NOT_NEW_CUSTOMER.
    VoucherErrorCode.VOUCHER_RECURRING_CUSTOMER -> getString.getText(
        2131953899
    )
    VoucherErrorCode.VOUCHER_WRONG_CITY -> getString.getText(2131953910)
    VoucherErrorCode.VOUCHER_WRONG_COUNTRY -> getString.getText(2131953911)
    VoucherErrorCode.VOUCHER_EXCEEDED_CAMPAIGN_LIMIT -> getString.getText(2131953893)
    VoucherErrorCode.VOUCHER_RECIPIENT_MISMATCH -> getString.getText(2131953905)
    VoucherErrorCode.VOUCHER_DISCOUNTABLE_ITEMS_NOT_FOUND -> getString.getText(2131953900)
    VoucherErrorCode.VOUCHER_INCOMPATIBLE_APP_VERSION -> getString.getText(2131953896)
    VoucherErrorCode.VOUCHER_NOT_FOUND -> getString.getText(2131953901)
    VoucherErrorCode.VOUCHER_WRONG_TURF -> getString.getText(2131953925)
    VoucherErrorCode.VOUCHER_DISPOSABLE_EMAIL -> getString.getText(2131953890)
    VoucherErrorCode.VOUCHER_EMAIL_NOT_VERIFIED -> getString.getText(2131953891)
    // Even NO_ERROR maps to a string, so any non-null error code always yields displayable text.
    VoucherErrorCode.VOUCHER_NO_ERROR -> getString.getText(2131953914)
}
