package subscriptioncancel.reasons.retention

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import textfield.Input

internal class ReasonInputItem(
    private val state: CancelReasonsViewState,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A null otherInput shows as empty text. Edits go to onValueChange unchanged, with
        // maxLength set to 104.
        Input(
            value = state.otherInput.orEmpty(),
            hint = state.inputPlaceholder,
            onValueChange = onValueChange,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            maxLength = 104,
        )
    }
}
