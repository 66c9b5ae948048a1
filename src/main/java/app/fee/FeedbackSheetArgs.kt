/*
 * Holds an order number plus a starting rating and an expanded flag, both defaulted.
 */
package app.fee

data class FeedbackSheetArgs(val orderNumber: String, val initialRating: Int = 0, val expanded: Boolean = false)
