package app.dorrizo

/**
 * The result is typed Any?, so callers must check what they get.
 */
interface DeliveryTierRequestDefaults {
    // both flags are off unless the caller turns them on
    suspend fun requestDorriZo(
        forceRefresh: Boolean = false,
        updateSelection: Boolean = false
    ): Any?
}
