/*
 * A callback whose behaviour depends on kind. With kind 0 it forwards each SearchEvent to the
 * SearchFragment's view model; otherwise it hands each TrackingEvent to the
 * ComposeItemViewHolder's actionListener. The casts throw ClassCastException when the kind and the
 * argument types don't match.
 */
package app.search

import app.orderdetails.productlist.ComposeItemViewHolder
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SearchFragmentHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as SearchFragment
                val event = value as SearchEvent
                fragment.viewModel.onEvent(event)
            }
            else -> {
                val holder = owner as ComposeItemViewHolder
                val action = value as TrackingEvent
                holder.actionListener.invoke(action)
            }
        }
    }
}
