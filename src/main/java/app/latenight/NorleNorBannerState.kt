/*
 * Holds banner visibility and message texts; hidden by default.
 */
package app.latenight

data class NorleNorBannerState(
    val visible: Boolean = false,
    val startTime: String = "",
    val price: String = ""
)
