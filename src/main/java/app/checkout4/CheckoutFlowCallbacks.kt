/*
 * Declares the single loading-state callback a checkout flow reports to, plus nested enums naming
 * voucher steps, voucher screens and cart operations.
 */
package app.checkout4

interface CheckoutFlowCallbacks {
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * Every constant's value differs from its name, so callers needing the string must read value.
     */
    enum class VoucherStep(val value: String) {
        VOUCHER_CARD("voucher_selection"),
        VOUCHER_INPUT("voucher_code_entry"),
    }

    enum class VoucherScreen(val value: String) {
        VOUCHER_LIST("voucher_wallet"),
        VOUCHER_DETAILS("voucher_details_page"),
    }

    enum class CartOperation(val value: String) {
        QUANTITY_CHECK("product_quantity_check"),
        UPDATE_CART("update_cart_data"),
        CHECKOUT_CART("checkout_cart"),
        CHECKOUT_CART_DETAILS("checkout_cart_details"),
        DROP_IN_UNKNOWN("dropin_unknown_error")
    }
}
