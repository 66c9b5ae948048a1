/*
 * Builds the subscription management screen. ZenteRioRoute collects the view model's state and
 * hands it to ZenteRioContent, along with two lambdas that send the help and cancel actions back
 * to the view model. ZenteRioContent holds no state of its own apart from scroll position. It lays
 * out a customer header with a benefits list, then renewal, FAQ and cancel cards, all built
 * through AlertCard. AlertCard wraps ListItem and turns its optional click lambda into a kind-0
 * ClickAction, which calls the lambda with no arguments.
 */
package app.subscription.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.StringFormatter
import app.agecheck.TextStyles
import app.zenterio.ZenteRioViewState
import app.ui2.ListItem
import com.melvotec.consumer.feature.zenterio.ScreenAction
import com.melvotec.consumer.feature.zenterio.ZenteRioViewModel
import subscription.ui.CustomerHeader

/**
 * A chevron is shown only when showTrailingChevron is true. Cards without onClick still get a
 * ClickAction, and its null-safe call then does nothing.
 */
@Composable
fun AlertCard(
    leadingIconResId: Int,
    title: String,
    subtitle: String? = null,
    showTrailingChevron: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // remember is keyed on onClick, so a new ClickAction is built only when a different lambda
    // instance arrives. Only the leading icon click is wired here.
    ListItem(
        modifier = Modifier.padding(horizontal = 12.dp),
        leadingIconRes = leadingIconResId,
        label = title,
        supportingLabel = subtitle,
        onLeadingClick = remember(onClick) { ClickAction(onClick, 0) },
        trailingIconRes = if (showTrailingChevron) R.drawable.ic_chevron_right else null
    )
}

@Composable
fun ZenteRioContent(
    state: ZenteRioViewState,
    onFaqClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
    ) {
        // Groups the header and benefits on the section background, apart from the cards below.
        Column(
            modifier = Modifier
                .background(AppColors.sectionBackground, RectangleShape)
        ) {
            CustomerHeader(
                fullName = state.name,
                modifier = Modifier.padding(16.dp),
            )
            // Adds one ListItem per benefit and none if the list is empty. These rows get no click
            // handler.
            state.benefits.forEach { benefit ->
                ListItem(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    leadingIconRes = benefit.iconRes,
                    label = benefit.title,
                    labelStyle = TextStyles.smallLabel,
                    supportingLabel = benefit.subtitle
                )
            }
        }
        // Section title for the renewal and FAQ cards.
        Text(
            text = stringResource(R.string.subscription_manage_details_header),
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp),
            style = TextStyles.footnote.copy(
                color = AppColors.sectionTitle
            )
        )
        // Informational only, with no onClick and no chevron. The subtitle is formatted from a map
        // whose keys are parameter string resource ids and whose values are the renewal date and
        // price.
        AlertCard(
            leadingIconResId = R.drawable.ic_flash,
            title = stringResource(R.string.subscription_manage_renewal_title),
            subtitle = StringFormatter.formatWithParams(
                R.string.subscription_manage_renewal_subtitle,
                mapOf(
                    R.string.subscription_manage_renewal_date_param to state.renewalDate,
                    R.string.subscription_manage_renewal_price_param to state.price
                )
            )
        )
        Divider(
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppColors.divider,
            thickness = 0.5.dp
        )
        // Tapping this card reaches the view model as HelpClickAction through onFaqClick.
        AlertCard(
            leadingIconResId = R.drawable.ic_mail,
            title = stringResource(R.string.subscription_manage_faq_title),
            showTrailingChevron = true,
            onClick = onFaqClick
        )
        Divider(
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppColors.divider,
            thickness = 0.5.dp
        )
        // Separate section title above the cancel card.
        Text(
            text = stringResource(R.string.subscription_manage_cancel_label),
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp),
            style = TextStyles.footnote.copy(
                color = AppColors.sectionTitle
            )
        )
        // Tapping this card reaches the view model as CancelClickAction through onCancelClick.
        AlertCard(
            leadingIconResId = R.drawable.ic_tag_money,
            title = stringResource(R.string.subscription_manage_cancel_title),
            showTrailingChevron = true,
            onClick = onCancelClick
        )
        Divider(
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppColors.divider,
            thickness = 0.5.dp
        )
    }
}

@Composable
internal fun ZenteRioRoute(viewModel: ZenteRioViewModel) {
    // Delegated read, so each new state value from the view model recomposes this route.
    val state by viewModel.state.collectAsState()
    MaterialTheme {
        // Screen events go only through viewModel.onAction, and ZenteRioContent never sees the
        // view model.
        ZenteRioContent(
            state = state,
            onFaqClick = { viewModel.onAction(ScreenAction.HelpClickAction) },
            onCancelClick = { viewModel.onAction(ScreenAction.CancelClickAction) },
        )
    }
}
