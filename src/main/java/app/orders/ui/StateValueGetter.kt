/*
 * Each call returns valueState.value, so callers always see its latest value.
 */
package app.orders.ui

import state.StateHolder

class StateValueGetter(val holder: StateHolder) : Function0<Any?> {

    override fun invoke(): Any? {
        return holder.valueState.value
    }
}
