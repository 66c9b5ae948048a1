/*
 * Three analytics hooks for the feedback flow, each keyed by order number.
 */
package app.feedback

interface FeedbackTracker {
    fun trackFeedbackSubmission(rating: Int, orderNumber: String)
    fun trackOrderRating(orderNumber: String)
    fun trackOrderFeedback(orderNumber: String)
}
