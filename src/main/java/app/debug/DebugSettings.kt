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
}
