/*
 * Holds the headline, body and label texts of a collection's empty state.
 */
package app.collection

data class EmptyCollectionState(
    val headline: String,
    val body: String,
    val label: String
)
