/*
 * Renders the landing step of subscription cancellation with Jetpack Compose. LandingRoute
 * collects the view model's state flow and passes it to LandingScreen. LandingScreen shows either
 * the free-trial benefits list or the end-of-subscription notice, chosen by isFreeTrial, and
 * places two full-width buttons under it. The buttons only raise callbacks, which LandingRoute
 * turns into LandingAction.NavigateHome and LandingAction.Cancel on the view model. Every
 * resulting change returns through the flow and triggers recomposition.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import com.melvotec.consumer.feature.subscriptioncancel.R
import app.agecheck.AppColors
import app.agecheck.StringFormatter
import app.agecheck.TextStyles
import app.ui.extensions.replaceParams
import subscriptioncancel.SubscriptionCancelViewState
import ui.button.Button
import ui.button.ButtonState
import ui.button.CompactButtonStyle

/**
 * Stacks a 48 dp icon above a footnote caption, both centred. The caption text is also the image's
 * content description, so accessibility services read the same words.
 */
@Composable
internal fun LandingText(text: String, modifier: Modifier, iconRes: Int) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = iconRes), contentDescription = text, modifier = Modifier.size(48.dp))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = text, style = TextStyles.footnote.copy(color = AppColors.textPrimary))
    }
}

@Composable
internal fun LandingContent(state: SubscriptionCancelViewState, modifier: Modifier) {
    // verticalScroll lets the benefits scroll inside the height the caller assigns (LandingScreen
    // passes weight(1f)), so a long list does not push the buttons off screen.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // Passes daysLeft together with the plural and singular day-left resources to
        // StringFormatter.replaceText, which decides the final wording.
        Text(
            text = StringFormatter.replaceText(
                state.daysLeft,
                R.string.membership_cancellation_day_left_plural,
                R.string.membership_cancellation_day_left_singular
            ),
            modifier = Modifier.padding(vertical = 16.dp),
            style = TextStyles.emphasis.copy(color = AppColors.textPrimary)
        )
        Text(
            text = stringResource(R.string.subscription_what_you_would_lose),
            modifier = Modifier,
            style = TextStyles.sectionTitle.copy(color = AppColors.textPrimary)
        )
        Spacer(modifier = Modifier.height(26.dp))
        // Each benefit is centred on its own with align, because this Column keeps the default
        // start alignment for the two headings above.
        LandingText(
            text = stringResource(R.string.membership_cancellation_benefit_one),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            iconRes = R.drawable.local_delivery_offer
        )

        Spacer(modifier = Modifier.height(36.dp))
        LandingText(
            text = stringResource(R.string.membership_cancellation_benefit_two),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            iconRes = R.drawable.discount_tag
        )

        Spacer(modifier = Modifier.height(36.dp))
        LandingText(
            text = stringResource(R.string.membership_cancellation_benefit_three),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            iconRes = R.drawable.favorite
        )
        // The trailing 36 dp keeps the last benefit clear of the buttons when the list is scrolled
        // to its end.
        Spacer(modifier = Modifier.height(36.dp))
    }
}

/**
 * Used instead of the benefit list when the subscription is not a free trial: a fixed heading
 * followed by the expiry text built by ErrorMessage.
 */
@Composable
fun SubscriptionNotice(
    state: SubscriptionCancelViewState,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.subscription_about_to_be_ended),
            modifier = Modifier.padding(vertical = 16.dp),
            style = TextStyles.emphasis.copy(color = AppColors.textPrimary)
        )

            ErrorMessage(
                state = state,
                style = TextStyles.sectionTitle.copy(color = AppColors.textPrimary),
                modifier = Modifier.padding(vertical = 16.dp),
            )
    }
}

/**
 * Renders expiry information, not anything from state.error. The wording depends on whether
 * state.savings is empty.
 */
@Composable
private fun ErrorMessage(
    state: SubscriptionCancelViewState,
    style: TextStyle,
    modifier: Modifier
) {
    if (state.savings.isNotEmpty()) {

        // In the savings branch, expireDate is formatted with the with-savings resource first, and
        // the savings amount is substituted into that result afterwards.
        val baseMessage = StringFormatter.replaceText(
            state.expireDate,
            R.string.subscription_membership_cancellation_information_with_savings,
            R.string.subscription_membership_cancellation_information,
        )
        // The key given to replaceParams is this resource's text. It has to appear in the
        // with-savings string for state.savings to be inserted.
        val placeholder = stringResource(R.string.subscription_change_price_savings_placeholder)
        val replacements = mapOf(placeholder to state.savings)

        val message = baseMessage.replaceParams(replacements)

        Text(
            text = message,
            modifier = modifier,
            style = style
        )
    } else {
        // Without savings, no substitution step runs, and expireDate goes straight to replaceText
        // with the plain information resources.
        Text(
            text =  StringFormatter.replaceText(
                state.expireDate,
                R.string.subscription_membership_cancellation_information_plural,
                R.string.subscription_membership_cancellation_information,
            ),
            modifier = modifier,
            style = style
        )
    }
}

/**
 * Fills the screen with 16 dp side padding. The content above the buttons gets weight(1f), so it
 * takes whatever height the two buttons leave.
 */
@Composable
fun LandingScreen(
    state: SubscriptionCancelViewState,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .padding(horizontal = 16.dp)
    ) {
        // The else branch covers every value other than true, so SubscriptionNotice is the
        // fallback.
        when(state.isFreeTrial) {
            true -> LandingContent(state, modifier = Modifier.weight(1f))
            else -> SubscriptionNotice(state, Modifier.weight(1f))
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The primary keep-order button calls onBackClick, and the tonal discontinue button below
        // calls onCancelClick.
        Button(
            state = ButtonState.primary(
                label = stringResource(R.string.subscription_keep_order)
            ),
            modifier = Modifier.fillMaxWidth(1f),
            onClick = onBackClick
        )
        // UI tests can locate this button by its test tag, so renaming the tag breaks those
        // lookups.
        Button(
            state = ButtonState(
                label = stringResource(R.string.membership_cancellation_discontinue),
                type = CompactButtonStyle.Tonal
            ),
            modifier = Modifier
                .testTag("cancel_membership_button")
                .fillMaxWidth(1f)
                .padding(vertical = 12.dp),
            onClick = onCancelClick
        )
    }
}

@Composable
internal fun LandingRoute(viewModel: CancelSubscriptionViewModel) {
    // Each update to the view model's state flow recomposes the screen through this delegate.
    val state by viewModel.state.collectAsState()
    Scaffold {
        LandingScreen(
            state = state,
            onBackClick = { viewModel.handleAction(LandingAction.NavigateHome) },
            onCancelClick = { viewModel.handleAction(LandingAction.Cancel) }
        )
    }
}
