/*
 * Holds a button's display title and the URL it points to.
 */
package app.search2

data class ExternalUrlButton(
	val title: String,
	val url: String,
)
