/*
 * Lists the cart-to-checkout flow steps as enum constants. @Keep stops code shrinking from
 * renaming or removing them, so their names can serve as step labels.
 */
package com.melvotec.consumer.feature.cart.observability

import androidx.annotation.Keep

@Keep
enum class CartToCheckoutFlowStep {
    GetUser,
    PhoneNumberValidation,
    UserNameValidation,
    CheckQuantities,
    PrepareCart,
    UpdateDeliveryInfo,
    GetOrderingAvailability,
    CreateNewCart,
    GetCart,
    GetCartInvalidVoucher,
    GetCartMovNotReached,
    ApplyVoucher,
    RemoveVoucher,
    CreateCartRemoveVoucher,
    GetCheckoutDeliveryOptions,
    EmptyCart,
    ConsumeCart
}
