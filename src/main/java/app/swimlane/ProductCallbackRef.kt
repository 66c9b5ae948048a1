/*
 * TrackingEvent callback that hands each event to its bound receiver, cast to a one-argument
 * function; whatever that function returns is discarded.
 */
package app.swimlane

import app.product2.TrackingEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class ProductCallbackRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<TrackingEvent, Unit> {
    override fun invoke(p1: TrackingEvent) {
        (receiver as Function1<Any?, Any?>).invoke(p1)
    }
}
