/*
 * String callback that hands each value to its bound receiver, cast to a one-argument function,
 * and ignores the returned value.
 */
package app.swimlane

import kotlin.jvm.internal.FunctionReferenceImpl

class StringCallbackRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as Function1<Any?, Any?>).invoke(p1)
    }
}
