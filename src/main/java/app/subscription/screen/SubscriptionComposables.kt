/*
 * Builds the subscription management screen in Compose. ZenteRioScreen collects the view model's
 * state and passes it down through SubscriptionScreen to SubscriptionLoadingContent, PlanCard and
 * SubscriptionItemList. Clicks, dismissals and shown snackbars travel back up as ScreenEvent
 * values sent to the same view model, so the screen holds no state of its own beyond remembered
 * callbacks. SubscriptionScreen stacks a toolbar and a loading overlay in a column, and draws a
 * snackbar at the bottom of the surrounding box whenever the state carries one.
 */
package app.subscription.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel
import app.ui2.ListItem
import app.ui2.BackToolbar
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.SnackbarHost as FeedbackSnackbar
import kotlinx.collections.immutable.ImmutableList
import app.layout2.LoadingOverlay
import app.ui.hilt.BenefitItemState
import app.ui.hilt.ManageItemId
import app.ui.hilt.MembershipItemState
import app.ui.hilt.MessageType
import app.ui.hilt.SnackbarState
import app.ui.hilt.ZenteRioV2ViewState
import app.R

/**
 * Draws one benefit as a centred column: an optional 48dp icon above its label, 8dp apart.
 */
@Composable
fun SubscriptionItem(item: BenefitItemState) {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is shown only when an icon URL exists. The label is always shown.
        item.iconUrl?.let { url -> RemoteImage(url, Modifier.size(48.dp)) }
        Text(
            text = item.label,
            textAlign = TextAlign.Center,
            style = TextStyles.body.copy(color = AppColors.text),
        )
    }
}

@Composable
fun SubscriptionItemList(items: ImmutableList<BenefitItemState>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Benefits are drawn in list order, 24dp apart; an empty list yields an empty column.
        items.forEach { item -> SubscriptionItem(item = item) }
    }
}

@Composable
fun PlanCard(
    item: MembershipItemState,
    onClick: (() -> Unit)?,
) {
    // A null onClick gives ListItem no trailing click handler at all, so the row does not react to
    // taps.
    val onItemClick = if (onClick == null) {
        null
    } else {
        // ListItem's trailing callback takes one argument, so the no-argument onClick is wrapped
        // in a lambda that ignores it. Keying remember on onClick reuses the same wrapper while
        // the caller keeps passing the same callback.
        remember(onClick) { { _: Any? -> onClick() } }
    }
    ListItem(
        modifier = Modifier.padding(horizontal = 16.dp),
        leadingIconRes = item.iconRes,
        // Chevron drawable for clickable items
        trailingIconRes = if (item.showChevron) R.drawable.ic_order_chevron_right else null,
        label = item.label,
        supportingLabel = item.value,
        onTrailingClick = onItemClick,
    )
}


@Composable
fun SubscriptionScreen(
    state: ZenteRioV2ViewState,
    onBack: () -> Unit,
    onSelect: (ManageItemId) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    onChange: (SnackbarState) -> Unit,
) {
    // A Box rather than the Column is the root so the snackbar can be aligned to its bottom edge
    // over the content.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            BackToolbar(
                title = stringResource(R.string.subscription_manage_v2_title),
                onBackClick = onBack,
            )
            // The whole scrollable body sits inside the overlay, so while isLoading is true the
            // overlay and its background are drawn with it.
            LoadingOverlay(
                isLoading = state.isLoading,
                withBackground = true,
            ) {
                SubscriptionLoadingContent(
                    state = state,
                    onItemClick = onSelect,
                )
            }
        }

        // Nothing is drawn when snackbarState is null. The when below has no else branch, so it
        // must cover every MessageType: INFO maps to an info message, SUCCESS to a confirmation.
        state.snackbarState?.let { snackbar ->
            val message = when (snackbar.type) {
                MessageType.INFO -> FeedbackMessage.Info(snackbar.message, null)
                MessageType.SUCCESS -> FeedbackMessage.Confirmation(snackbar.message, null)
            }
            // Dismissing the snackbar calls onClose, which ZenteRioScreen turns into
            // OnSnackbarDismissed; clearing snackbarState is what removes it from the screen.
            FeedbackSnackbar(
                message = message,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                duration = SnackbarDuration.Long,
                onDismiss = onClose,
            )
            // Reported once for each snackbar shown.
            LaunchedEffect(snackbar) { onChange(snackbar) }
        }
    }
}


@Composable
internal fun ZenteRioScreen(
    viewModel: ZenteRioViewModel,
    modifier: Modifier?,
) {
    // The flow is collected only while the lifecycle is at least started, and each new state
    // triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    MaterialTheme {
        SubscriptionScreen(
            state = state,
            onBack = { viewModel.onEvent(ScreenEvent.OnBackClick) },
            onSelect = ItemActionHandler(viewModel),
            onClose = { viewModel.onEvent(ScreenEvent.OnSnackbarDismissed) },
            modifier = modifier ?: Modifier,
            onChange = { result -> viewModel.onEvent(ScreenEvent.OnSnackbarShown(result.origin, result.trigger)) },
        )
    }
}
