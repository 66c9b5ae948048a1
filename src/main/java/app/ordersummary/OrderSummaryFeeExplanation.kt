/*
 * Holds one fee's title and description text for display.
 */
package app.ordersummary

data class OrderSummaryFeeExplanation(
    val title: String,
    val description: String,
)
