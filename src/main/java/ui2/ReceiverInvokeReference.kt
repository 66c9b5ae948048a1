package ui2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a Function0; any other receiver fails when invoked.
 */
class ReceiverInvokeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    // The bound receiver is itself a no-argument function; calling the reference runs it.
    override fun invoke() {
        (this.receiver as Function0<Unit>).invoke()
    }
}
