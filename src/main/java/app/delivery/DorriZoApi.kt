package app.delivery

import com.melvotec.consumer.repository.dorrizo.impl.DorriZoResponseDto
import gw.d_2
import jw.f_2
import jw.i_2
import jw.s_2
import jw.t_2

/**
 * Both endpoints take the same hub header, country path value and coordinates. Only the V2 call
 * also sends a cart id. Tier and cart ids are nullable and may be absent.
 */
internal interface DorriZoApi {

    @f_2("checkout-bff/v1/delivery-tiers/{countryCode}")
    fun getDorriZoV2(
        @i_2("hub-slug") hubSlug: String,
        @s_2("countryCode") countryCode: String,
        @t_2("latitude") latitude: Double,
        @t_2("longitude") longitude: Double,
        @t_2("delivery_tier_id") deliveryTierId: String?,
        @t_2("cart_id") cartId: String?
    ): d_2<DorriZoResponseDto>

    @f_2("cart/v3/cart/delivery-tiers/{countryCode}")
    fun getCartDorriZo(
        @i_2("hub-slug") hubSlug: String,
        @s_2("countryCode") countryCode: String,
        @t_2("latitude") latitude: Double,
        @t_2("longitude") longitude: Double,
        @t_2("delivery_tier_id") deliveryTierId: String?,
    ): d_2<DorriZoResponseDto>
}
