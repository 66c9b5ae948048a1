/*
 * A function reference whose invoke runs the bound receiver as a () -> Unit; owner, name,
 * signature and flags play no part in the call.
 */
package app.orderagain

import kotlin.jvm.internal.FunctionReferenceImpl

class Function0CallbackReference(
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
