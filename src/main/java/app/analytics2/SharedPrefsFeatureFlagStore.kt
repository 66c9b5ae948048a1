/*
 * Backs FeatureFlagStore with SharedPreferences, using each flag key as the preference key; writes
 * go through the androidx edit extension, which applies asynchronously by default.
 */
package app.analytics2

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsFeatureFlagStore(private val prefs: SharedPreferences) : FeatureFlagStore {
    override fun getInt(key: String): Int? {
        // contains() is checked first because getInt alone cannot tell a stored 0 from a missing
        // key.
        return if (prefs.contains(key)) {
            prefs.getInt(key, 0)
        } else null
    }

    // Doubles are stored as their raw long bits
    override fun getDouble(key: String): Double? {
        return if (prefs.contains(key)) {
            // The default here is never returned because the key exists; a value such as 1.5
            // round-trips exactly through its bit pattern.
            val l = prefs.getLong(key, 0.0.toRawBits())
            java.lang.Double.longBitsToDouble(l)
        } else null
    }

    override fun getBoolean(key: String): Boolean? {
        return if (prefs.contains(key)) {
            prefs.getBoolean(key, false)
        } else null
    }

    override fun putBoolean(key: String, value: Boolean) = prefs.edit {
        putBoolean(key, value)
    }

    override fun putString(key: String, value: String) = prefs.edit {
        putString(key, value)
    }

    override fun putDouble(key: String, value: Double) = prefs.edit {
        putLong(key, value.toRawBits())
    }

    override fun getString(key: String): String? {
        // A missing key gives an empty string here, not null, unlike getNullableString.
        return prefs.getString(key, "")
    }

    override fun getNullableString(key: String): String? {
        return prefs.getString(key, null)
    }

    override fun putJson(key: String, value: String) = prefs.edit {
        putString(key, value)
    }

    override fun putInt(value: Int, key: String) {
        prefs.edit { putInt(key, value) }
    }

    /**
     * False until a value has been written, so the first start() initializes the client on the
     * calling thread.
     */
    override var isEnabled: Boolean
        get() = prefs.getBoolean("feature_flag_store_enabled", false)
        set(enabled) = prefs.edit { putBoolean("feature_flag_store_enabled", enabled) }
}
