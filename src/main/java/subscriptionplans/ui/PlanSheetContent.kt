/*
 * Builds the plans bottom sheet's surface: a white-backed column with a centred handle image above
 * content that animates between load states. Changing state.loadState starts the AnimatedContent
 * transition, and each status is rendered through AnimatedStatusContent. Config and onAction pass
 * through unchanged.
 */
package subscriptionplans.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.config.PlansConfig
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

/** Sheet content of the plans bottom sheet scaffold. */
@Composable
fun ColumnScope.PlanSheetContent(
    config: PlansConfig,
    state: TaldaLorState,
    onAction: (PaymentEvent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(AppColors.surface, RectangleShape)
                .padding(top = 16.dp),
    ) {
        // Top handle
        Image(
            painter = painterResource(id = R.drawable.bg_sheet_handle),
            contentDescription = "Top handle",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Only the status is tied to each side of the transition. The state, config and onAction
        // passed in are the current values for both the outgoing and the incoming content. The key
        // mapper is remembered without keys, so one instance lasts for the composable's lifetime,
        // and it keys content by the LoadState name.
        AnimatedContent(
            targetState = state.loadState,
            modifier = Modifier.padding(top = 24.dp),
            label = "content",
            contentKey = remember { StatusLabelMapper() },
        ) { status ->
            AnimatedStatusContent(
                status = status,
                state = state,
                config = config,
                onAction = onAction,
            )
        }
    }
}
