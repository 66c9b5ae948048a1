/*
 * Renders the view state's title as full-width emphasis text with 16dp above it, for use inside a
 * lazy list item. The state is fixed at construction, so a changed title needs a new instance.
 */
package subscriptioncancel.reasons.retention

import app.agecheck.TextStyles
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RetentionTitleItem(
    private val state: SubscriptionCancelReasonsV2ViewState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            text = state.title,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            style = TextStyles.emphasis,
        )
    }
}
