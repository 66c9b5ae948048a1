package rum.ttid

/**
 * Immutable RUM identifiers for a TTID result; vital name, view id and view name may be null.
 */
data class TTIDRumContext(
    val applicationId: String,
    val sessionId: String,
    val vitalId: String,
    val vitalName: String?,
    val viewId: String?,
    val viewName: String?,
)
