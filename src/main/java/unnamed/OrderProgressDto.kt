/*
 * Holds order progress with its ETA. progress and eta have no defaults and must be supplied, while
 * the other properties are optional.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderProgressDto(
	@Json(name = "progress") val progress: Int,
	@Json(name = "title") val title: String? = null,
	@Json(name = "subtitle") val subtitle: String? = null,
	@Json(name = "eta") val eta: EtaDto,
	@Json(name = "is_partner_courier") val isPartnerCourier: Boolean = false,
)
