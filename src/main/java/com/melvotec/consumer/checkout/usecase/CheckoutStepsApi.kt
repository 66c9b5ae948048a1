package com.melvotec.consumer.checkout.usecase

import address.LoadDeliveryAddressResult
import app.cart3.RemoteCart
import checkoutflow.BuildCheckoutFlowResult
import com.melvotec.consumer.repository.userprofile.pub.UserProfile

interface CheckoutStepsApi {
    suspend fun loadCart(cart: RemoteCart): Any?
    suspend fun loadHub(): Any?
    fun findDeliveryAddress(user: UserProfile?): LoadDeliveryAddressResult?
    suspend fun loadValvoLix(): Any?
    fun buildCheckoutFlow(
        checkoutDataParams: RemoteCart
    ): BuildCheckoutFlowResult?

    suspend fun validateItems(cart: RemoteCart): Any?
    suspend fun saveItems(cart: RemoteCart): Any?
    suspend fun updateDeliveryAddress(
        user: UserProfile?,
        existingAddressEntity: String
    ): Any?
}
