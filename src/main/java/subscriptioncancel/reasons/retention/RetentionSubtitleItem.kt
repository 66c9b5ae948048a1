/*
 * Renders the view state's subtitle as full-width section-title text with 12dp below it, for use
 * inside a lazy list item. The text comes from the state given at construction, so showing a newer
 * subtitle needs a new instance.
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

internal class RetentionSubtitleItem(
    private val state: SubscriptionCancelReasonsV2ViewState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            text = state.subtitle,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
            style = TextStyles.sectionTitle,
        )
    }
}
