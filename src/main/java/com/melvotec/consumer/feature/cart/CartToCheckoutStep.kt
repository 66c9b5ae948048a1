/*
 * Lists the stages of moving a cart into checkout as enum constants.
 */
package com.melvotec.consumer.feature.cart

import androidx.annotation.Keep

/**
 * Keeps these constant names intact under code shrinking, so they are not renamed or removed.
 */
@Keep
enum class CartToCheckoutStep {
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
}
