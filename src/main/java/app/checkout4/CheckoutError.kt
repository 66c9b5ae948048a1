/*
 * Defines a closed set of checkout failures, each with a fixed snake_case message string. Most
 * cases are singleton data objects. The two payment-method cases are data classes whose message
 * includes the offending type. Because the class is sealed, a `when` over CheckoutError can be
 * exhaustive without an else branch.
 */
package app.checkout4

sealed class CheckoutError(val message: String) {
    data object DropInUnknownError: CheckoutError("drop_in_unknown_error")

    data object GetPaymentMethods : CheckoutError("get_payment_methods")

    data object PrepareCart : CheckoutError("prepare_cart")

    data object QuantityCheckFailed : CheckoutError("quantity_check_failed")

    data object CartUpdateAfterSubscription : CheckoutError("cart_update_after_subscription")

    data object GetRemoteCart : CheckoutError("get_cart")

    data object UpdateRemoteCart : CheckoutError("put_cart")

    data object ApplyVoucher : CheckoutError("apply_voucher")

    data object RemoveVoucher : CheckoutError("remove_voucher")

    data object UpdateDeliveryInfo : CheckoutError("update_delivery_info")

    data object UpdateRiderTip : CheckoutError("update_rider_tip")

    data object CartNotFound : CheckoutError("cart_not_found")

    data object HubNotFound : CheckoutError("hub_not_found")

    data object AddressNotFound : CheckoutError("address_not_found")

    data object PayWithCreditCard : CheckoutError("internal_error_pay_with_credit_card")

    data object PayWithMasterCard : CheckoutError("internal_error_pay_with_master_card")

    /**
     * The message is built once at construction: type "ideal" gives "unsupported_payment_method:
     * ideal". Equality compares only type, so two instances with the same type are equal.
     */
    data class UnsupportedPaymentMethod(val type: String) : CheckoutError("unsupported_payment_method: $type")

    data class PaymentMethodNotFound(val type: String) : CheckoutError("payment_method_not_found: $type")

    data object AdyenComponentError : CheckoutError("adyen_component_error")

    data object InvalidExpressPaymentMethod : CheckoutError("invalid_express_payment_method")
}
