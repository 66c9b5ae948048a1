/*
 * On invoke, builds a SwimlaneItemRenderer from items and showHeader, wraps it with p0.i_2, and
 * passes it with itemCount to the receiver's b.
 */
package app.swimlane

class LazyRowContent(
    val itemCount: Int,
    val items: ArrayList<Any?>,
    val showHeader: Boolean,
) : Function1<G.J_2, Unit> {
    override fun invoke(receiver: G.J_2) {
        val itemsProvider = SwimlaneItemRenderer(items, showHeader)
        val row = p0.i_2(true, 1842473450, itemsProvider)
        receiver.b(
            itemCount,
            null,
            G.I_2.a,
            row,
        )
    }
}
