package app.product

// Function reference whose invoke forwards to the bound Function0 receiver.
internal class ReceiverFunctionRef(arity: Int, receiver: Any, owner: java.lang.Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Unit> {
    /**
     * The receiver must be a Function0; otherwise the cast throws ClassCastException. The Unit
     * result type is not checked at runtime.
     */
    public override fun invoke(): Unit {
        (this.receiver as kotlin.jvm.functions.Function0<Unit>).invoke()
    }
}
