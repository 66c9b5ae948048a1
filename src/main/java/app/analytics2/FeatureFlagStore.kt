/*
 * Persists the last evaluated value of each flag by key, plus an enabled switch, so reads can fall
 * back to them.
 */
package app.analytics2

interface FeatureFlagStore {
    fun getInt(key: String): Int?
    fun getDouble(key: String): Double?
    fun getBoolean(key: String): Boolean?
    fun putBoolean(key: String, value: Boolean)
    fun getNullableString(key: String): String?
    fun putJson(key: String, value: String)
    fun getString(key: String): String?
    fun putString(key: String, value: String)
    fun putDouble(key: String, value: Double)
    fun putInt(value: Int, key: String)
    var isEnabled: Boolean
}
