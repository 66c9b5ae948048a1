/*
 * Maps cart products to FacebookData entries and serializes them as a JSON array, using a Moshi
 * List adapter that is built anew on every call.
 */
package tracking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.cart.model.Product
import app.cart.model.effectivePrice
import com.melvotec.consumer.util.facebooktracking.FacebookData

object ProductSerializer {
    @JvmStatic
    fun toFacebookJson(products: List<Product>, isPurchase: Boolean): String {
        val listType = Types.newParameterizedType(List::class.java, FacebookData::class.java)
        val adapter: JsonAdapter<List<FacebookData>> = Moshi.Builder().build()
            .adapter(listType)

        val facebookProducts = products.map {
            FacebookData(
                id = it.sku,
                quantity = if (isPurchase) 1 else it.count.toLong(),
                price = it.effectivePrice.amount.setScale(2).toFloat()
            )
        }

        val json = adapter.toJson(facebookProducts)
        return json
    }
}
