/*
 * Adds each Int it is called with to a shared Ref.IntRef counter.
 */
package app.cart.sections

import kotlin.jvm.internal.Ref

class IntRefAdder(private val counter: Ref.IntRef) : (Int) -> Unit {
    override fun invoke(value: Int) {
        counter.element += value
    }
}
