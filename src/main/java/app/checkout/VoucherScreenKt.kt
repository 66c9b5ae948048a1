/*
 * Builds the referral voucher screen in Compose. VoucherScreen collects the view model's uiState,
 * starting from Closed, and passes it to VoucherContent along with one callback per user action.
 * VoucherContent always draws the back toolbar, then picks one body for the current Destination:
 * loading dots, the error page with its retry button, the eligible user's page, or
 * ContinueShoppingButton. These functions keep no state of their own apart from scroll positions.
 * Every click becomes an action given to viewModel.onAction, and the screen changes only when the
 * view model emits a new Destination.
 */
package app.checkout

import app.feature.referfriend.Destination
import app.feature.referfriend.ReferralViewModel
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.ui2.BackToolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.referfriend.Subtitle
import app.referfriend.TermsAndConditions
import app.referfriend.TermsAndConditionsLink
import app.referfriend.Title
import app.referfriend.VoucherCode
import ui.button.Button
import ui.button.ButtonState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Centers LoadingDots within whatever area the modifier gives it. The Loading branch passes
 * fillMaxSize, so the dots sit in the middle of the space below the toolbar.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        LoadingDots(
            state = LoadingIndicatorState(),
        )
    }
}

/**
 * Stateless: it renders only from uiState and forwards clicks through the callbacks. The caller's
 * modifier applies only to the outer Column, not to the branch content.
 */
@Composable
internal fun VoucherContent(
    onBackButtonClick: () -> Unit,
    onTermsAndConditionsClick: (String) -> Unit,
    onInviteFriendsButtonClick: () -> Unit,
    onCopyVoucherCodeClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    uiState: Destination,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackToolbar(
            title = stringResource(R.string.raf_title),
            onBackClick = onBackButtonClick
        )
        // One horizontal inset is shared by the Error, EligibleUser and NotEligible bodies.
        // Loading gets none, and m starts from Modifier rather than the caller's modifier.
        val m  = Modifier.padding(horizontal = 16.dp)
        // Destination.EligibleUser is matched with is because it carries data. The other cases are
        // compared as single instances.
        when (uiState) {
            Destination.Loading -> {
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )
            }
            Destination.Error -> {
                InviteFriendsButtonRow(
                    onClick = onTryAgainClick,
                    modifier = m
                )
            }
            // Closed is also the initial value collected in VoucherScreen, so until the first
            // emission only the toolbar is shown.
            Destination.Closed -> {
                // Do nothing
            }
            is Destination.EligibleUser -> {
                // Each field of the EligibleUser state is unpacked into a separate parameter.
                // isShowVoucherCopied becomes isVoucherCopied.
                EligibleUserContent(
                    onTermsAndConditionsClick = onTermsAndConditionsClick,
                    onInviteFriendsButtonClick = onInviteFriendsButtonClick,
                    onCopyVoucherCodeClick = onCopyVoucherCodeClick,
                    title = uiState.title,
                    subTitle = uiState.subTitle,
                    voucherCode = uiState.voucherCode,
                    termsAndConditions = uiState.termsAndConditions,
                    termsAndConditionsLink = uiState.termsAndConditionsLink,
                    isVoucherCopied = uiState.isShowVoucherCopied,
                    modifier = m
                )
            }
            Destination.NotEligible -> {
                ContinueShoppingButton(
                    onContinueShoppingClick = onContinueShoppingClick,
                    modifier = m
                )
            }
        }
    }
}

/**
 * Connects the ReferralViewModel to VoucherContent. It reads state from uiState and writes only
 * through onAction.
 */
@Composable
internal fun VoucherScreen(viewModel: ReferralViewModel) {
    // Each new value of uiState recomposes VoucherContent with the matching Destination.
    val uiState by viewModel.uiState.collectAsState(initial = Destination.Closed)
    VoucherContent(
        onBackButtonClick = { viewModel.onAction(OnBackClicked) },
        onTermsAndConditionsClick = { viewModel.onAction(OnTermsAndConditionsClicked(it)) },
        // The view model shares the reference message on OnPrivacyClicked and copies the code
        // on OnRetryClicked; OnContinueShoppingClicked loads the screen's data again.
        onInviteFriendsButtonClick = { viewModel.onAction(OnPrivacyClicked) },
        onCopyVoucherCodeClick = { viewModel.onAction(OnRetryClicked) },
        onContinueShoppingClick = { viewModel.onAction(OnBackClicked) },
        onTryAgainClick = { viewModel.onAction(OnContinueShoppingClicked) },
        uiState = uiState,
        modifier = Modifier
    )
}

/**
 * The eligible user's page: the illustration, the title, the subtitle and the share hint, the
 * code with its copy action, then the invite button and the terms, which open their link.
 */
@Composable
internal fun EligibleUserContent(
    onTermsAndConditionsClick: (String) -> Unit,
    onInviteFriendsButtonClick: () -> Unit,
    onCopyVoucherCodeClick: () -> Unit,
    title: Title,
    subTitle: Subtitle,
    voucherCode: VoucherCode,
    termsAndConditions: TermsAndConditions,
    termsAndConditionsLink: TermsAndConditionsLink,
    isVoucherCopied: Boolean,
    modifier: Modifier
) {
    // The whole eligible page scrolls as one block, so a tall illustration or long texts on a
    // small screen still reach the terms. Items with align are centered, while the Row and the
    // Button fill the width.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // contentDescription is null, so accessibility services skip the illustration.
        Image(
            painter = painterResource(R.drawable.raf_illustration),
            contentDescription = null,
            modifier = Modifier.padding(top = 56.dp).align(Alignment.CenterHorizontally)
        )
        Text(
            text = title.value,
            modifier = Modifier.padding(top = 48.dp).align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyles.heading
        )
        Text(
            text = subTitle.value,
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyles.body.copy(color = AppColors.textDefault)
        )
        Text(
            text = stringResource(R.string.raf_share_code_hint),
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyles.subtitle
        )
        // The code, and the copy action that turns into the copied mark until the view model
        // clears it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the code to the start and the copy label to the end of the row.
            Text(text = voucherCode.value, style = TextStyles.heading)
            // While isVoucherCopied is true, the label loses its click handler, so repeated taps
            // send no action until the flag turns false.
            Text(
                text = stringResource(if (isVoucherCopied) R.string.raf_code_copied else R.string.raf_copy_code),
                modifier = if (isVoucherCopied) Modifier else Modifier.clickable(onClick = onCopyVoucherCodeClick),
                style = TextStyles.body.copy(color = AppColors.link)
            )
        }
        Button(
            state = ButtonState.primary(stringResource(R.string.raf_invite_friends_button)),
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            onClick = onInviteFriendsButtonClick
        )
        // The tap passes the link string, not the displayed terms text. Because padding comes
        // before clickable, the 16 dp margin around the text is not tappable.
        Text(
            text = termsAndConditions.value,
            modifier = Modifier.padding(vertical = 16.dp)
                .clickable { onTermsAndConditionsClick(termsAndConditionsLink.value) },
            style = TextStyles.caption.copy(color = AppColors.link)
        )
    }
}

/**
 * The page when the data can't be loaded: the invitation's heading and text, and a button that
 * tries again.
 */
@Composable
internal fun InviteFriendsButtonRow(onClick: () -> Unit, modifier: Modifier) {
    // fillMaxSize gives the Column a bounded height, which the weight below needs in order to
    // split the space.
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the texts all the height left after the button, so the button stays at
        // the bottom and only the texts scroll.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.raf_error_title),
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                style = TextStyles.heading
            )
            Text(
                text = stringResource(R.string.raf_error_body),
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                style = TextStyles.body.copy(color = AppColors.textSecondary)
            )
        }
        // Padding before fillMaxWidth leaves 72 dp below the button. Its width is the column's,
        // already inset by the shared horizontal padding.
        Button(
            state = ButtonState.secondary(stringResource(R.string.raf_try_again)),
            modifier = Modifier.padding(bottom = 72.dp).fillMaxWidth(),
            onClick = onClick
        )
    }
}
