package app.voucher

/**
 * Why the backend rejected a voucher. The error code in the response is the constant's name.
 */
enum class VoucherErrorCode {
    VOUCHER_EXCEEDED_USAGE_LIMIT,
    VOUCHER_ALREADY_USED,
    VOUCHER_NOT_VALID_YET,
    VOUCHER_NOT_VALID,
    VOUCHER_EXPIRED,
    VOUCHER_MIN_SPENT_UNREACHED,
    VOUCHER_PRODUCT_NOT_FOUND,
    VOUCHER_PRODUCT_OOS,
    VOUCHER_NOT_NEW_CUSTOMER,
    VOUCHER_RECURRING_CUSTOMER,
    VOUCHER_WRONG_CITY,
    VOUCHER_WRONG_COUNTRY,
    VOUCHER_EXCEEDED_CAMPAIGN_LIMIT,
    VOUCHER_RECIPIENT_MISMATCH,
    VOUCHER_DISCOUNTABLE_ITEMS_NOT_FOUND,
    VOUCHER_INCOMPATIBLE_APP_VERSION,
    VOUCHER_NOT_FOUND,
    VOUCHER_WRONG_TURF,
    VOUCHER_DISPOSABLE_EMAIL,
    VOUCHER_EMAIL_NOT_VERIFIED,
    VOUCHER_NO_ERROR;

    companion object {
        /** The constant named by [code], or null for an unknown or missing code. */
        fun fromCode(code: String?): VoucherErrorCode? = entries.firstOrNull { it.name == code }
    }
}
