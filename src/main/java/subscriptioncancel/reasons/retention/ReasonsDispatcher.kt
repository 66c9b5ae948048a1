package subscriptioncancel.reasons.retention

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.ReasonsEvent
import app.ui2.LabelContentState

// kind 0 forwards a selected reason to the view model; any other kind builds the optional border modifier
internal class ReasonsDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // p1 must be the reason id String, or the cast throws; the result is Unit.
            0 -> {
                (target as CancelReasonsViewModel).onEvent(ReasonsEvent.OnReasonSelected(p1 as String))
                Unit
            }
            else -> {
                // With no border colour the passed modifier is returned as it is;
                // otherwise a 1dp border with 80 percent rounded corners is added.
                val modifier = p1 as Modifier
                (target as LabelContentState).style.borderColor
                    ?.let { modifier.border(1.dp, it, RoundedCornerShape(80)) }
                    ?: modifier
            }
        }
}
