/*
 * Records in shared preferences which order-tracking banners have been clicked, keeping one string
 * set under a fixed key.
 */
package app.home

import android.content.SharedPreferences
import androidx.core.content.edit
import app.orders.tracking.BannerContent

class OrderBannerStore(val preferences: SharedPreferences) {
    fun markBannerClicked(bannerType: BannerContent.BannerType, orderId: String) {
        // The key joins the banner type name and the order id, e.g. "X:42"; because the stored
        // value is a set, repeated clicks keep a single entry.
        val key = "${bannerType.name}:$orderId"
        val clicked = (preferences.getStringSet("KEY_CLICKED_ORDER_TRACKING_BANNERS", emptySet()) ?: emptySet())
            .toMutableSet()
        clicked.add(key)
        preferences.edit { putStringSet("KEY_CLICKED_ORDER_TRACKING_BANNERS", clicked) }
    }
}
