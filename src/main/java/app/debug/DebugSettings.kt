package app.debug

/**
 * App settings stored in debug version only
 */
interface DebugSettings {
    fun setProdEnvironment(value: Boolean)
    fun getAllowAutomaticCatalogUpdate(): Boolean
    fun setAllowAutomaticCatalogUpdate(allow: Boolean)
    /**
     * These may be no-ops, as they are in SharedPreferencesDebugSettings.
     */
    fun clearOverrides()
    fun resetDebugState()
    fun setWiremockPort(port: Int?)
    fun getWiremockPort(): Int?

    /**
     * The one base URL of the backend: http://localhost:<port>/ while a mock server port is stored.
     */
    fun getBaseUrl(): String
}
