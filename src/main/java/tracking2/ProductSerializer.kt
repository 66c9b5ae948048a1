package tracking2

import Wr.A_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.cart.model.Product
import app.cart.model.getEffectivePrice
import com.melvotec.consumer.util.facebooktracking.FacebookData

object ProductSerializer {
    @JvmStatic
    fun toFacebookJson(products: List<Product>, isPurchase: Boolean): String {
        val listType = A_2.d(List::class.java, FacebookData::class.java)
        val adapter: JsonAdapter<List<FacebookData>> = Moshi(Moshi.a_2())
            .a(listType)

        // Purchases always report quantity 1 per product, not its count; the effective price is
        // set to scale 2 before becoming a float.
        val facebookProducts = products.map {
            FacebookData(
                id = it.sku,
                quantity = if (isPurchase) 1 else it.count.toLong(),
                item_price = it.getEffectivePrice().amount.setScale(2).toFloat()
            )
        }

        val json = adapter.d(facebookProducts)
        return json
    }
}
