package app.velvalor.api

import com.melvotec.consumer.library.velvalor.dto.AddressDto
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import gw.d_2
import jw.Body
import jw.DELETE
import jw.GET
import jw.Header
import jw.POST
import jw.PUT
import jw.Path
import jw.Query

interface AddressApi {
    @GET("order-experience-bff/v1/address/list")
    fun getAddresses(
        @Header("locale") locale: String?
    ): d_2<AddressListDto>

    /**
     * Reuses the list endpoint filtered by id, so the reply is still a list DTO.
     */
    @GET("order-experience-bff/v1/address/list")
    fun getAddressById(
        @Query("id") addressId: String
    ): d_2<AddressListDto>

    /**
     * Like the other write calls, this replies with the address list DTO.
     */
    @DELETE("order-experience-bff/v1/address/{id}")
    fun deleteAddress(
        @Path(value = "id") addressId: String
    ): d_2<AddressListDto>

    /**
     * The fixed id DEFAULT selects the default address through the same list endpoint.
     */
    @GET("order-experience-bff/v1/address/list?id=DEFAULT")
    fun getDefaultAddress(): d_2<AddressListDto>

    @PUT("order-experience-bff/v1/address")
    fun updateAddress(
        @Body address: AddressDto
    ): d_2<AddressListDto>

    @POST("order-experience-bff/v1/address")
    fun addAddress(
        @Body address: AddressDto
    ): d_2<AddressListDto>
}
