/*
 * Holds the products and voucher code of an out_of_stock object; both default to null when absent.
 */
package unnamed

import com.melvotec.consumer.api.internal.models.SimplifiedProductWrapperDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OutOfStockDto(
    @Json(name = "products") val products: List<SimplifiedProductWrapperDto>? = null,
    @Json(name = "voucher_code") val voucherCode: String? = null,
)
