package subscriptioncancel.reasons.retention

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.TextField

internal class ReasonInputItem(
    private val state: SubscriptionCancelReasonsV2ViewState,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A null otherInput shows as empty text. Edits up to 104 characters go to onValueChange
        // unchanged; longer ones are dropped.
        TextField(
            value = state.otherInput.orEmpty(),
            label = state.inputPlaceholder,
            onValueChange = { if (it.length <= 104) onValueChange(it) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
        )
    }
}
