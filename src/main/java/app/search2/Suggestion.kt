/*
 * Holds the text of one search suggestion returned by the backend.
 */
package app.search2

data class Suggestion(
    val text: String
)
