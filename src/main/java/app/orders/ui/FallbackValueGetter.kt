/*
 * Each call reads currentValue() afresh, so results follow the holder.
 */
package app.orders.ui

import state.StateHolder

class FallbackValueGetter(val holder: StateHolder) : Function0<Any?> {

    override fun invoke(): Any? {
        return holder.currentValue()
    }
}
