/*
 * Forwards each call to its receiver. The variant is stored, but invoke calls the receiver for 0
 * and for every other value alike.
 */
package app.cart.prompts

class ForwardReceiverVariantAction(
    val variant: Int,
    private val receiver: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> receiver.invoke()
            else -> receiver.invoke()
        }
    }
}
