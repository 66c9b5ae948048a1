/*
 * Zero-argument function reference that runs its bound receiver cast to Function0. Any other
 * receiver type throws ClassCastException.
 */
package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
