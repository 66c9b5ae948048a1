/*
 * One Function1 class that serves two callbacks, chosen by kind. With kind 0 the owner is a
 * SearchFragment, and each TrackingEvent is mapped by EventMapper, wrapped in ProductEventWrapper
 * and sent to its view model. Any other kind casts owner to I0_2 and returns a new U0_2$a built
 * from it.
 */
package app.search

import app.product2.EventMapper
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment
import h0.a0_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import w.I0_2
import w.`U0_2$a`

class SearchActionHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as SearchFragment
                val action = value as TrackingEvent
                fragment.viewModel.onEvent(SearchEvent.ProductEventWrapper(EventMapper.toEvent(action)))
                return Unit
            }
            else -> {
                val holder = owner as I0_2
                val mapped = value as a0_2
                return `U0_2$a`(holder)
            }
        }
    }
}
