/*
 * Wraps a zero-argument function as a function reference; invoke casts the bound receiver to () ->
 * Unit and calls it.
 */
package app.orderagain

import kotlin.jvm.internal.FunctionReferenceImpl

class Function0ActionReference(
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
