/*
 * One Function1 class with two behaviours, chosen by kind. For kind 0, fragment is a
 * SearchFragment and item is a MdqReachedAlert. Only a primary button click reports
 * MdqAcknowledged with the alert's sku, newCount and trackingOrigin; other clicks return Unit
 * without effect. Any other kind returns a new Q0_2 from the I0_2 holder and its a_2 key.
 */
package app.search

import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment
import h0.a0_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui2.ButtonClickEvent
import w.I0_2
import w.Q0_2

class SearchActionMapper(
    private val kind: Int,
    private val fragment: Any,
    private val item: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = fragment as SearchFragment
                val alert = item as MdqReachedAlert
                val action = value as ButtonClickEvent
                if (action is ButtonClickEvent.PrimaryButtonClick) {
                    fragment.viewModel.onEvent(
                        SearchEvent.MdqAcknowledged(alert.sku, alert.newCount, alert.trackingOrigin)
                    )
                }
                return Unit
            }
            else -> {
                val holder = fragment as I0_2
                val key = item as I0_2.a_2
                val mapped = value as a0_2
                return Q0_2(holder, key)
            }
        }
    }
}
