package app.orderagain

import app.index.IndexMapper
import kotlin.Unit

// kind 0 forwards a list to the action callback, any other kind maps an index
class ForwardingFunction(private val delegate: Any?, private val kind: Int): Function1<Any?, Any?> {
    /**
     * Only kind 0 returns Unit. Other kinds return the mapper's result, and a null argument
     * reaches it as a null index.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (delegate as (OrderAgainAction) -> Unit).invoke(ListAction(p1 as List<*>))
                Unit
            }

            else -> (delegate as IndexMapper).map(p1 as Int?)
        }
    }
}
