/*
 * Adapts a bound () -> Unit receiver to FunctionReferenceImpl; calling invoke casts that receiver
 * and runs it directly, without using owner or name.
 */
package app.orderagain

import kotlin.jvm.internal.FunctionReferenceImpl

class Function0HandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
