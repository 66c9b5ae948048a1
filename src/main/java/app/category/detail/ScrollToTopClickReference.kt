package app.category.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the invoke of the scroll-to-top click callback. */
class ScrollToTopClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Each click calls the receiver, which ScrollToTopVisibility sets to its onClick.
     */
    override fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
