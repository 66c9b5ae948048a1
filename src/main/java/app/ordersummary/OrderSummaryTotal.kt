/*
 * A total's label and value, with an optional label description.
 */
package app.ordersummary

public data class OrderSummaryTotal(
    val label: String, val value: String, val labelDescription: String?)
