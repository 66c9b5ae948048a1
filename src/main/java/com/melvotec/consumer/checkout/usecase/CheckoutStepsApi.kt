/*
 * Declares the internal set of checkout loading and update steps. Each step takes the cart, the
 * user profile or no input, and yields a state type for one checkout section; all but two members
 * suspend.
 */
package com.melvotec.consumer.checkout.usecase

import address.card.AddressCardState
import app.cart3.RemoteCart
import app.checkout.delivery.DeliveryFeeInfoState
import app.delivery4.ContactDetailsStateWrapper
import app.latenight.NorleNorBannerState
import app.ui.ridertip.RiderTipsState
import app.ui2.AddressDetailsState
import app.voucher.ui.VoucherComponentState
import com.melvotec.consumer.repository.userprofile.pub.UserProfile

internal interface CheckoutStepsApi {
    suspend fun loadCart(cart: RemoteCart): RiderTipsState
    suspend fun loadHub(): AddressCardState
    /**
     * Non-suspending, and accepts a null profile.
     */
    fun findDeliveryAddress(user: UserProfile?): ContactDetailsStateWrapper
    suspend fun loadValvoLix(): NorleNorBannerState
    fun buildCheckoutFlow(
        checkoutDataParams: RemoteCart
    ): VoucherComponentState

    /**
     * Yields RemoteCartDependantStates rather than a single section state.
     */
    suspend fun validateItems(cart: RemoteCart): RemoteCartDependantStates
    suspend fun saveItems(cart: RemoteCart): DeliveryFeeInfoState
    suspend fun updateDeliveryAddress(
        user: UserProfile?,
        existingAddressEntity: String
    ): AddressDetailsState
}
