/*
 * Function object with four branches chosen by id: a minus-sign test on a Char, restoring a list
 * of saved entries into AnnotatedString ranges, passing a ReplySuggestion to MessageListKt.d, and
 * a BigDecimal cast that returns Unit.
 */
package functions

import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import java.math.BigDecimal
import androidx.compose.ui.text.AnnotatedString
import richtext.ItemsFactory

class MultiCaseFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (id) {
            0 -> {
                p1 as Char == '-'
            }
            1 -> {
                val list = p1 as List<*>
                // Sized to the input so that the output holds one range per entry, in the same
                // order.
                val ranges = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val saver = ItemsFactory.rangeSaver
                    // Entries saved as false or null are not restored; every entry must restore to a range
                    val range = if (item != false && item != null) {
                        saver.restore.invoke(item) as AnnotatedString.Range<*>?
                    } else {
                        null
                    }
                    // A single null result stops the whole restore with a NullPointerException
                    // rather than skipping that entry.
                    ranges.add(range!!)
                }
                ranges
            }
            2 -> {
                MessageListKt.d(p1 as ReplySuggestion)
            }

            else -> {
                p1 as BigDecimal
                Unit
            }
        }
    }
}
