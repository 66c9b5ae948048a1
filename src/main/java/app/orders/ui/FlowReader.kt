/*
 * Exposes a call to f on the held I0_2 as a no-argument function.
 */
package app.orders.ui

import w.I0_2

class FlowReader(private val scope: I0_2) : () -> Any? {
    override fun invoke(): Any? = scope.f()
}
