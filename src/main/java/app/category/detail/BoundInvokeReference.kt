package app.category.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the invoke of a () -> Unit receiver. */
class BoundInvokeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The cast fails unless receiver is a non-null () -> Unit, so construct this with one.
     */
    override fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
