/*
 * Holds the title text of a single customer feedback option.
 */
package app.ui2

data class CustomerFeedbackState(
    val title: String
)
