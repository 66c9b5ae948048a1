/*
 * Each invocation returns the holder's current value from currentValue().
 */
package app.orders.ui

import state.StateHolder

class DefaultValueGetter(val holder: StateHolder) : Function0<Any?> {

    override fun invoke(): Any? {
        return holder.currentValue()
    }
}
