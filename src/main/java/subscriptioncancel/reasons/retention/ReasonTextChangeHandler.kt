/*
 * Wraps the view model as a (String) -> Unit callback that sends each value, unchanged, as an
 * OnOtherInputChanged event.
 */
package subscriptioncancel.reasons.retention

import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.ReasonsEvent

internal class ReasonTextChangeHandler(
    private val viewModel: CancelReasonsViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onEvent(ReasonsEvent.OnOtherInputChanged(value))
    }
}
