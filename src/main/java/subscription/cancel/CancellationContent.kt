package subscription.cancel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.button.ButtonState
import ui.button.Button
import ui.button.ButtonStyle
import app.agecheck.TextStyles
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.BenefitsList

/**
 * Composable responsible for rendering the main cancellation content.
 *
 * Displays:
 * - Title
 * - Subtitle
 * - Reason/benefit list
 * - Primary and secondary call-to-action buttons
 *
 * @param state Current [SubscriptionCancelV2ViewState] containing content and CTA labels.
 * @param onPrimaryClick Callback invoked when the primary CTA ("keep subscription") is clicked.
 * @param onSecondaryClick Callback invoked when the secondary CTA ("continue cancellation") is clicked.
 */
@Composable
fun ColumnScope.CancellationContent(
    state: SubscriptionCancelV2ViewState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Scrolls vertically so long titles or benefit lists stay reachable. Content keeps 18dp from
    // each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 18.dp)
    ) {
        // Title and subtitle each sit 16dp below the previous element, with 32dp before the list.
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = state.title, modifier = Modifier.fillMaxWidth(), style = TextStyles.emphasis)

        Spacer(modifier = Modifier.height(16.dp))
        Text(text = state.subtitle, modifier = Modifier.fillMaxWidth(), style = TextStyles.sectionTitle)

        Spacer(modifier = Modifier.height(32.dp))
        BenefitsList(benefits = state.benefits)

        // Pushes the buttons to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // 24dp always separates the list from the primary button, whatever the weighted spacer
        // above yields.
        Spacer(modifier = Modifier.height(24.dp))
        // The primary button keeps the subscription. The tonal button 12dp below continues the
        // cancellation.
        Button(
            state = ButtonState.primary(label = state.keepCtaLabel),
            modifier = Modifier.fillMaxWidth(),
            onClick = onPrimaryClick
        )

        Spacer(modifier = Modifier.height(12.dp))
        Button(
            state = ButtonState(
                label = state.continueCtaLabel,
                type = ButtonStyle.Tonal
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSecondaryClick,
        )

        // A 24dp bottom margin matches the gap above the buttons.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
