/*
 * Function object that forwards every call to the wrapped lambda.
 */
package app.agecheck

class ReceiverInvoker(
    private val receiver: () -> Unit
) : () -> Unit {
    override fun invoke() {
        receiver()
    }
}
