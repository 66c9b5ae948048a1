/*
 * Declares suspending operations for orders, feedback, carts, addresses and photo upload, each
 * keyed by plain string identifiers. Every method returns Any, so the concrete result type is
 * decided by the implementation and callers have to check or cast it.
 */
package app.network.api

import address3.Coordinate
import java.io.File

interface VelvaLorApi {
    suspend fun updateOrder(
        orderId: String,
        body: String
    ): Any

    /**
     * badExperienceTags and haveYouPlacedAnyOrderLater are lists, while rating is a plain Int with
     * no range enforced here.
     */
    suspend fun submitFeedback(
        orderId: String,
        body: String,
        rating: Int,
        badExperienceTags: List<String>,
        haveYouPlacedAnyOrderLater: List<String>,
        reasonForUnacceptableDelivery: String
    ): Any

    suspend fun fetchAddressDetails(
        addressId: String,
        orderId: String
    ): Any

    suspend fun updateAddresses(
        orderId: String,
        body: String,
        addressIds: List<String>
    ): Any

    suspend fun fetchCart(
        userEmail: String
    ): Any

    suspend fun cancelOrder(
        orderId: String,
        body: String
    ): Any

    suspend fun fetchOrderStatus(
        userId: String
    ): Any

    suspend fun createAddress(
        body: String,
        country: String,
        location: Coordinate,
        city: String?
    ): Any

    /**
     * phoneNumber and addressId are nullable, so a search may pass either, both or neither.
     */
    suspend fun searchAddress(
        userId: String,
        phoneNumber: String?,
        addressId: String?
    ): Any

    suspend fun deleteAddress(
        userId: String,
        body: String
    ): Any

    suspend fun fetchOrderDetails(
        orderId: String,
        userId: String
    ): Any

    suspend fun uploadPhoto(
        orderId: String,
        fileName: String,
        image: File
    ): Any
}
