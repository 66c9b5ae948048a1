/*
 * Declares the Retrofit calls for the address endpoints. Every call returns an AddressListDto,
 * whether it lists, looks up, deletes, updates or adds an address. Nothing is sent until the
 * returned Call is executed or enqueued.
 */
package app.velvalor.api

import com.melvotec.consumer.library.velvalor.dto.AddressDto
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AddressApi {
    /**
     * Retrofit leaves out the locale header when it is null.
     */
    @GET("order-experience-bff/v1/address/list")
    fun getAddresses(
        @Header("locale") locale: String?
    ): Call<AddressListDto>

    /**
     * This uses the same list path as getAddresses and narrows it with an id query parameter.
     */
    @GET("order-experience-bff/v1/address/list")
    fun getAddressById(
        @Query("id") addressId: String
    ): Call<AddressListDto>

    @DELETE("order-experience-bff/v1/address/{id}")
    fun deleteAddress(
        @Path(value = "id") addressId: String
    ): Call<AddressListDto>

    /**
     * The id is fixed in the URL, so this is the list lookup with id=DEFAULT.
     */
    @GET("order-experience-bff/v1/address/list?id=DEFAULT")
    fun getDefaultAddress(): Call<AddressListDto>

    @PUT("order-experience-bff/v1/address")
    fun updateAddress(
        @Body address: AddressDto
    ): Call<AddressListDto>

    @POST("order-experience-bff/v1/address")
    fun addAddress(
        @Body address: AddressDto
    ): Call<AddressListDto>
}
