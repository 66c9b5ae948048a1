/*
 * Selectable reason identified by key, with a display title and a photo requirement flag.
 */
package app.order

data class ReasonWrapper(val key: String, val title: String, val requiresPhoto: Boolean)
