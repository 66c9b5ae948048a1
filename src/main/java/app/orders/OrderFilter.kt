/*
 * Two order list filters, each a singleton whose toString gives its display label.
 */
package app.orders

sealed class OrderFilter {
    data object AllFilter : OrderFilter() {
        override fun toString() = "All"
    }

    data object RefundableFilter : OrderFilter() {
        override fun toString() = "Refundable"
    }
}
