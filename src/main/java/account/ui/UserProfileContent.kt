/*
 * Collects the view model's state flow as Compose state and picks one of two layouts from
 * isLoggedIn. While that flag is null it returns early and draws nothing. The signed-in layout is
 * a scrolling column inside a Box, so the loading overlay can sit on top of it. Every callback
 * sends a fixed event, except the subscription card's, which carries the card's current status. In
 * both layouts the version name is shown as text.
 */
package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountSection
import app.account.DeleteAccountSection
import app.account.HeaderText
import app.account.LegalSection
import app.account.SettingsMenu
import app.account.accountMenuContent
import app.account.state.SubscriptionStatus
import app.account.SupportSection
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import app.layout2.LoadingOverlay
import ui.button.Button
import ui.button.ButtonState
import subscription.ui.SubscriptionCard

/**
 * The account tab: for a signed-in user the name and e-mail, the favourites, order history and refer-a-friend cards, the account, support and legal entries
 * and log out; for a guest the settings menu with log in and sign up; nothing until the login state is known. Each tap goes
 * to the view model as its event.
 */
@Composable
fun UserProfileContent(viewModel: AccountViewModel) {
    // Every new state from the view model recomposes this function.
    val state by viewModel.state.collectAsState()
    // The elvis return leaves the composable empty until the first data sets the login state.
    val isLoggedIn = state.isLoggedIn ?: return
    // A null version name gives empty text, not the word "null".
    val versionInfo = state.versionName.orEmpty()
    if (isLoggedIn) {
        // The Box stacks the loading overlay over the scrolling column below it.
        Box(modifier = Modifier.fillMaxSize()) {
        // The whole column scrolls as one piece, so every section stays reachable on short
        // screens.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // One 16 dp side inset, reused by every section. Each section adds its own top gap on
            // top of it; for example, padding.padding(top = 24.dp) gives 16 dp at the sides and 24
            // dp above.
            val padding = Modifier.padding(horizontal = 16.dp)
            // Without contact details, the name and e-mail rows are left out completely.
            state.contactDetailsData?.let { contact ->
                Text(
                    text = contact.firstName + " " + contact.lastName,
                    modifier = padding.padding(top = 24.dp),
                    style = TextStyles.title,
                )
                // The e-mail sits 4 dp below the name and uses the smaller footnote style.
                Text(text = contact.email, modifier = padding.padding(top = 4.dp), style = TextStyles.footnote)
            }
            // isMember is true only for the SUBSCRIBED status; a missing card or any other status
            // gives false.
            accountMenuContent(
                isMember = state.subscriptionCardState?.subscriptionStatus == SubscriptionStatus.SUBSCRIBED,
                onFavoriteButtonClick = { viewModel.onEvent(OnFavoriteButtonClicked) },
                onOrderHistoryClick = { viewModel.onEvent(OnOrderHistoryClicked) },
                onInviteFriendsClick = { viewModel.onEvent(OnInviteFriendsClicked) },
                modifier = padding.padding(top = 24.dp),
            )
            // The membership card: join for a non-member, manage for a member.
            state.subscriptionCardState?.let { card ->
                SubscriptionCard(
                    state = card.subscriptionCardState,
                    modifier = padding.padding(top = 24.dp),
                    onClick = { viewModel.onEvent(OnSubscriptionsCtaClick(card.subscriptionStatus)) },
                )
            }
            // Gets the voucher count and the badges flag. The account label may be null here.
            AccountSection(
                vouchersCount = state.vouchersCount,
                showBadges = state.badgesAvailable,
                onAccountDetailsClick = { viewModel.onEvent(OnAccountDetailsClicked) },
                onWalletClick = { viewModel.onEvent(OnWalletClicked) },
                onVouchersClick = { viewModel.onEvent(OnVouchersClicked) },
                onBadgesClick = { viewModel.onEvent(OnBadgesClicked) },
                modifier = padding.padding(top = 24.dp),
                accountName = state.accountDetailsLabel,
            )
            // The support entries send the same events as the guest layout's matching entries.
            SupportSection(
                onCustomerServiceClick = { viewModel.onEvent(OnCustomerServiceClicked) },
                onGiveFeedbackClick = { viewModel.onEvent(OnGiveFeedbackClicked) },
                modifier = padding.padding(top = 24.dp),
            )
            // The debug row appears only while isDebugViewShown is true; its tap still goes to the
            // view model as an event.
            LegalSection(
                showDebugRow = state.isDebugViewShown,
                onPrivacyPolicyClick = { viewModel.onEvent(OnPrivacyPolicyClicked) },
                onTermsAndConditionsClick = { viewModel.onEvent(OnTermsAndConditionsClicked) },
                onImprintItemClick = { viewModel.onEvent(OnImprintItemClicked) },
                onDebugItemClick = { viewModel.onEvent(OnDebugItemClicked) },
                onCookieManagementClick = { viewModel.onEvent(OnCookieManagementClicked) },
                modifier = padding.padding(top = 24.dp),
            )
            // The delete-account section appears only while account deletion is switched on.
            if (state.isAccountDeletionOn) {
                DeleteAccountSection(
                    onDeleteAccountClick = { viewModel.onEvent(OnDeleteAccountClicked) },
                    modifier = padding.padding(top = 24.dp),
                )
            }
            // The "logOut" test tag lets UI tests find this button.
            Button(
                state = ButtonState.secondary(stringResource(R.string.log_out)),
                modifier = padding.padding(top = 32.dp, bottom = 16.dp).fillMaxWidth().testTag("logOut"),
                onClick = { viewModel.onEvent(OnLogOutClicked) },
            )
            // The version text closes the column, below the log-out button.
            HeaderText(text = versionInfo, modifier = padding.padding(top = 16.dp, bottom = 32.dp))
        }
        // Placed after the column inside the Box, so it is drawn over the column while isLoading
        // is true.
        LoadingOverlay(state.isLoading)
        }
    } else {
        // The guest layout has no Box, so it never shows the loading overlay. Here isLoggedIn is
        // passed as a literal false.
        SettingsMenu(
            isLoggedIn = false,
            title = versionInfo,
            onCustomerServiceClick = { viewModel.onEvent(OnCustomerServiceClicked) },
            onGiveFeedbackClick = { viewModel.onEvent(OnGiveFeedbackClicked) },
            onPrivacyPolicyClick = { viewModel.onEvent(OnPrivacyPolicyClicked) },
            onTermsAndConditionsClick = { viewModel.onEvent(OnTermsAndConditionsClicked) },
            onCookieManagementClick = { viewModel.onEvent(OnCookieManagementClicked) },
            onImprintItemClick = { viewModel.onEvent(OnImprintItemClicked) },
            onCreateAccountClick = { viewModel.onEvent(OnCreateAccountClick) },
            onLoginClick = { viewModel.onEvent(OnLoginClick) },
            onDebugItemClick = { viewModel.onEvent(OnDebugItemClicked) },
        )
    }
}
