/*
 * Holds banner display flags and text fields, defaulting to hidden with empty strings.
 */
package app.address5

data class BannerState(
    val visible: Boolean = false,
    val visibleOnHome: Boolean = false,
    val startTime: String = "",
    val price: String = ""
)
