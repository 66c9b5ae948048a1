/*
 * Wraps each clicked URL in OnAdUrlClicked and passes it to the event handler.
 */
package app.orders.ui

class UrlClickHandler(private val handler: (OrderEvent) -> Unit) : (String) -> Unit {
    override fun invoke(url: String) = handler(OrderEvent.OnAdUrlClicked(url))
}
