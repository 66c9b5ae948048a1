package app.cart.source

import android.content.Context
import androidx.core.content.edit
import app.di2.BaseApplication

private const val PREF_NAME = "remote_cart_pref"
private const val KEY_CART_ID = "cart_id"
private const val KEY_TRACKING_CART_ID = "tracking_cart_id"

/**
 * Manages tracking cart identifiers in shared preferences.
 *
 * This store ensures that a tracking cart ID exists.
 */
class CartTrackingStore(
    application: BaseApplication
) {
    val preferences =
        application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Retrieves the ID of the currently active shopping cart.
     */
    fun getCartId(): String? =
        preferences.getString(KEY_CART_ID, null)


    init {

        // Seed the tracking cart ID from the current cart ID when none is stored yet
        val trackingCartId = preferences.getString(KEY_TRACKING_CART_ID, null)
        // Seeds only when the key is absent or empty, so later cart ID changes never overwrite it
        // here. If no cart ID exists, null is written, which removes the key, and the check
        // repeats next time.
        if (trackingCartId.isNullOrEmpty()) {
            preferences.edit {
                putString(KEY_TRACKING_CART_ID, getCartId())
            }
        }
    }
}
