/*
 * Enumerates analytics keys, each wrapping a fixed lowercase string that getKey returns unchanged.
 */
package app.analytics2

public enum class AnalyticsKey(private val key: String) {

    COUNTRY_ISO("country_iso"),
    PLATFORM("platform"),
    APP_VERSION("app_version"),
    EMAIL("email"),
    USER_ID("user_id"),
    USER_LOGGED_IN("user_logged_in"),
    DEVICE_ID_LAST_CHARACTER("last_character_device_uid"),
    HUB_SLUG("hub_slug");

    fun getKey(): String = key

}
