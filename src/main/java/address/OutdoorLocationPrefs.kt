/*
 * Stores one boolean address flag in a private SharedPreferences file, which reads as false until
 * it is first set.
 */
package address

import android.content.Context
import androidx.core.content.edit
import address3.LegacyAddressFlags
import app.di2.BaseApplication

class OutdoorLocationPrefs(application: BaseApplication) : LegacyAddressFlags {
    private val preferences = application.getSharedPreferences("address_pref", Context.MODE_PRIVATE)

    override var isSelected: Boolean
        get() = preferences.getBoolean(KEY_SELECTED, false)
        set(value) {
            // The edit block applies asynchronously, but a read straight after sees the new value.
            preferences.edit { putBoolean(KEY_SELECTED, value) }
        }

    companion object {
        private const val KEY_SELECTED = "outdoor_location_order_placed"
    }
}
