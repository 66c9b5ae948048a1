/*
 * Lists the named steps of the checkout and payment flow; @Keep stops code shrinking from removing
 * or renaming these constants, so their names stay stable.
 */
package com.melvotec.consumer.checkout

import androidx.annotation.Keep

@Keep
enum class PaymentFlowStep {
    LoadInitialState,
    GetRemoteCart,
    GetPaymentMethods,
    GetCheckoutDeliveryOptions,
    GetNorleNorBanner,
    GetUserProfile,
    SelectRiderTip,
    ValidateHubClosure,
    ValidateDeliveryOption,
    UpdateDeliveryInformation,
    ValidatePaymentParams,
    ValidateQuantities,
    ValidateCart,
    PrepareCart,
    CheckoutCart,
    CheckoutCartDetails,
    PollForOrderId,
    ProcessOrder,
    StartCheckout,
    ProcessPayment,
}
