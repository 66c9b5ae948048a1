/*
 * Function0 that, when invoked, calls the wrapped receiver once and does nothing else.
 */
package app.cart.prompts

class ForwardContinueAction(
    private val receiver: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        receiver.invoke()
    }
}
