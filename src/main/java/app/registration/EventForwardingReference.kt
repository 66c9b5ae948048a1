/*
 * A function reference whose invoke hands each RegistrationAction to the receiver's onEvent. The
 * receiver must be a SignUpViewModel.
 */
package app.registration

import kotlin.jvm.internal.FunctionReferenceImpl

class EventForwardingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (RegistrationAction) -> Unit {
    override fun invoke(p0: RegistrationAction): Unit = (receiver as SignUpViewModel).onEvent(p0)
}
