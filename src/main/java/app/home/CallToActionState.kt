/*
 * Holds an optional title and URL; either one may be null.
 */
package app.home

data class CallToActionState(
    val title: String?,
    val url: String?
)
