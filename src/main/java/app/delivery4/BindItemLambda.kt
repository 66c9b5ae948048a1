/*
 * Captures one item; each invoke passes the receiver and that item to A1.D_2.a.
 */
package app.delivery4

class BindItemLambda(
    private val item: A1.z_2
) : Function1<d1.L_2, Unit> {
    override fun invoke(receiver: d1.L_2) {
        A1.D_2.a(receiver, item)
    }
}
