/*
 * A function reference taking an OrderAgainAction: invoke casts the bound receiver to
 * (OrderAgainAction) -> Unit and passes the action straight through to it.
 */
package app.orderagain

import kotlin.jvm.internal.FunctionReferenceImpl

class Function1Reference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (OrderAgainAction) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: OrderAgainAction) {
        (receiver as (OrderAgainAction) -> Unit).invoke(p0)
    }
}
