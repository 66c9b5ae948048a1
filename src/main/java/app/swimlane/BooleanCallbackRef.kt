/*
 * Boolean callback that passes each value to its bound receiver, cast to a one-argument function,
 * and discards that function's result.
 */
package app.swimlane

import kotlin.jvm.internal.FunctionReferenceImpl

class BooleanCallbackRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as Function1<Any?, Any?>).invoke(p1)
    }
}
