/*
 * Each call returns the current value of d.value from the held I0_2.
 */
package app.orders.ui

import w.I0_2

class StateReader(private val state: I0_2) : () -> Any? {
    override fun invoke(): Any? = state.d.value
}
