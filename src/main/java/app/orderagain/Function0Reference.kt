/*
 * A zero-argument function reference that forwards invoke to its receiver cast to () -> Unit; the
 * other constructor values only go to FunctionReferenceImpl.
 */
package app.orderagain

import kotlin.jvm.internal.FunctionReferenceImpl

class Function0Reference(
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
