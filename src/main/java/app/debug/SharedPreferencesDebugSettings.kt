/*
 * Stores debug settings in a private SharedPreferences file and derives the backend base URL from
 * them. The mock server port is kept as an Int, with -1 meaning no port, so setWiremockPort and
 * getWiremockPort must agree on that value. getBaseUrl reads the port back on each call, so a new
 * port takes effect on the next call.
 */
package app.debug

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.config.AppConfig

/**
 * A wrapper over [SharedPreferences] to store debug-specific settings.
 *
 * @param context Android context for obtaining SharedPreferences instance.
 */
internal class SharedPreferencesDebugSettings(context: Context, appConfig: AppConfig) : DebugSettings {

    private val preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    override fun setProdEnvironment(value: Boolean) {
        preferences.edit {
            putBoolean(KEY_IS_PROD_ENV, value)
        }
    }

    override fun getAllowAutomaticCatalogUpdate(): Boolean = preferences.getBoolean(KEY_ALLOW_AUTOMATIC_CATALOG_UPDATE_AFTER_ONE_MINUTE, false)

    override fun setAllowAutomaticCatalogUpdate(allow: Boolean) = preferences.edit {
        putBoolean(KEY_ALLOW_AUTOMATIC_CATALOG_UPDATE_AFTER_ONE_MINUTE, allow)
    }

    override fun clearOverrides() {
        // No-op.
    }

    override fun resetDebugState() {
        // No-op.
    }

    /**
     * A null port is written as -1, which clears the port for getWiremockPort; passing -1 directly
     * has the same effect.
     */
    override fun setWiremockPort(port: Int?) {
        preferences.edit {
            putInt(KEY_WIREMOCK_PORT, port ?: -1)
        }
    }

    override fun getWiremockPort(): Int? = preferences.getInt(KEY_WIREMOCK_PORT, -1).takeIf { it != -1 }

    /**
     * For example, a stored port 8080 gives a local-host URL on port 8080; with no stored port the
     * fixed BASE_URL is returned.
     */
    override fun getBaseUrl(): String = getWiremockPort()?.let { port -> "http://localhost:$port/" } ?: BASE_URL

    companion object {
        private const val BASE_URL = "https://api.shop.example/"
        private const val PREFS_FILE_NAME = "debug_app_preferences"
        private const val KEY_IS_PROD_ENV = "KEY_IS_PROD_ENV"
        private const val KEY_WIREMOCK_PORT = "KEY_WIREMOCK_PORT"
        private const val KEY_ALLOW_AUTOMATIC_CATALOG_UPDATE_AFTER_ONE_MINUTE =
            "KEY_ALLOW_AUTOMATIC_CATALOG_UPDATE_AFTER_ONE_MINUTE"
    }
}
