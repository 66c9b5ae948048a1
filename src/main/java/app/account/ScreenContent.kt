/*
 * Renders the account screen from the view model's state. It waits until the login state is known,
 * shows any pending success or error message as a snackbar, then draws either the full account
 * menu for a logged-in user or a smaller settings menu otherwise. Each new state value collected
 * from viewState recomposes the function and runs this whole path again. Every menu callback is a
 * small object built from the view model and remembered per view model, so user actions flow back
 * into it while the same instances survive recomposition.
 */
package app.account

import account.ui.AccountViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.accountdetails.DeferredActionTask
import app.accountdetails.DeferredNavTask
import app.accountdetails.DeferredSubscriptionTask
import app.accountdetails.DeferredUserTask
import app.accountdetails.DeferredValueTask
import app.cart.prompts.ActionFunction0
import app.cart.prompts.ContextFunction0
import app.cart.prompts.DispatchFunction0
import app.cart.prompts.MultiActionFunction0
import app.deferred.AccountActionThunk
import app.deferred.BrazeUserThunk
import app.deferred.DEventRunner
import app.deferred.IEventRunner
import app.deferred.LdModelThunk
import app.deferred.LgAUserThunk
import app.deferred.ValueEventRunner
import app.feedback.snackbar.FeedbackMessage

@Composable
fun ScreenContent(
    viewModel: AccountViewModel,
    modifier: Modifier?,
    onShowSnackbar: (FeedbackMessage) -> Unit,
) {
    // collectAsState keeps this composable subscribed to the state while it is in composition, and
    // every field below is read again on each new value.
    val viewState by viewModel.viewState.collectAsState()
    // Nothing is shown until the login state is known.
    if (viewState.isLoggedIn == null) {
        return
    }
    // These three flags feed the menu branch, so each is read once before it.
    val isDebugViewShown = viewState.isDebugViewShown
    val isAccountDeletionShown = viewState.isAccountDeletionShown
    val isLoading = viewState.isLoading

    // The snackbar callback runs during composition, so it fires on any recomposition in which
    // consume() yields a value; a null message or a null result from consume() shows nothing.
    viewState.successMessage?.consume()?.let {
        onShowSnackbar(FeedbackMessage.Confirmation(it, null))
    }
    // Errors take the same path but use the Error variant, which has no second argument.
    viewState.errorMessage?.consume()?.let {
        onShowSnackbar(FeedbackMessage.Error(it))
    }
    // A null version name becomes an empty string, so both menus get non-null text.
    val versionInfo = viewState.versionName.orEmpty()
    // Null was ruled out above, so this only separates true (account menu) from false (settings
    // menu).
    if (viewState.isLoggedIn == true) {
        AccountMenu(
            contactDetailsState = viewState.contactDetailsState,
            hasLiveOrder = viewState.hasLiveOrder,
            vouchersCount = viewState.vouchersCount,
            badgesAvailable = viewState.badgesAvailable,
            featuredBadgeState = viewState.featuredBadgeState,
            isLoading = isLoading,
            isDebugViewShown = isDebugViewShown,
            isAccountDeletionShown = isAccountDeletionShown,
            subscriptionCardStateWithStatus = viewState.subscriptionCardStateWithStatus,
            emailVerificationWarningState = viewState.emailVerificationWarningState,
            versionInfo = versionInfo,
            onDebugClick = remember(viewModel) {
                // remember keyed on viewModel keeps one callback object per view model, so
                // recomposition passes the same instances and a replaced view model gets fresh
                // ones bound to it.
                ValueEventRunner(viewModel, 1)
            },
            onPreferencesClick = remember(viewModel) {
                DispatchFunction0(viewModel, 1)
            },
            onVouchersClick = remember(viewModel) {
                ActionFunction0(viewModel, 1)
            },
            onBadgesClick = remember(viewModel) {
                ContextFunction0(viewModel, 1)
            },
            onHistoryClick = remember(viewModel) {
                NavigateToTabEvent(viewModel)
            },
            onLoginClick = remember(viewModel) {
                DeferredNavTask(viewModel, 1)
            },
            onSignupClick = remember(viewModel) {
                DispatchUActionCallback(viewModel)
            },
            onLogoutClick = remember(viewModel) {
                AccountActionThunk(viewModel, 1)
            },
            onHelpClick = remember(viewModel) {
                DeferredValueTask(viewModel, 1)
            },
            onAccountClick = remember(viewModel) {
                DispatchOActionCallbackAlt(viewModel)
            },
            onEmailVerificationResendClick = remember(viewModel) {
                DeferredUserTask(viewModel, 1)
            },
            onEmailVerificationDismissClick = remember(viewModel) {
                BrazeUserRemoveCallback(viewModel, 0)
            },
            onSubscriptionsClick = remember(viewModel) {
                DeferredSubscriptionTask(viewModel, 1)
            },
            onViewSubscriptionsCardClick = remember(viewModel) {
                // The two subscription card callbacks receive a SubscriptionStatus, unlike the
                // no-argument handlers around them, and map to the click and viewed events of the
                // handler classes in this package.
                ItemClickHandler(viewModel)
            },
            onViewSubscriptionsCardSelect = remember(viewModel) {
                ItemSelectHandler(viewModel)
            },
            onAccountDeletionDismissClick = remember(viewModel) {
                LgAUserThunk(viewModel, 2)
            },
            onAccountDeletionConfirmClick = remember(viewModel) {
                DatabaseOpenCallback(viewModel, 0)
            },
            onAccountDeletionStarted = remember(viewModel) {
                BrazeUserQueryCallback(viewModel, 0)
            },
            onAccountDeletionFinished = remember(viewModel) {
                EventOrBrazeLookupCallback(viewModel, 0)
            },
            onManageCardClick = remember(viewModel) {
                SearchQueryListener(viewModel)
            },
            onBadgeClick = remember(viewModel) {
                DEventRunner(viewModel, 1)
            },
            accountDetailsLabel = viewState.accountDetailsLabel,
            modifier = modifier,
            showPreferencesBadge = viewState.showPreferencesBadge,
        )
    } else {
        // Logged-out users get a reduced menu that shares only the debug flag, version text and
        // modifier with the account menu.
        SettingsMenu(
            isDebugViewShown = isDebugViewShown,
            versionInfo = versionInfo,
            onDebugClick = remember(viewModel) {
                // Only one branch is in composition at a time, so switching login state drops the
                // other branch's remembered callbacks and creates these afresh.
                IEventRunner(viewModel, 1)
            },
            onAlertsClick = remember(viewModel) {
                EventOrBrazeHashCallback(viewModel, 0)
            },
            onPreferencesClick = remember(viewModel) {
                BrazeUserThunk(viewModel, 1)
            },
            onVouchersClick = remember(viewModel) {
                DiagnosticsTaskCallback(viewModel, 0)
            },
            onLoginClick = remember(viewModel) {
                DispatchGActionCallback(viewModel)
            },
            onSignupClick = remember(viewModel) {
                DispatchOActionCallback(viewModel)
            },
            onHelpClick = remember(viewModel) {
                MultiActionFunction0(viewModel, 2)
            },
            onAboutClick = remember(viewModel) {
                LdModelThunk(viewModel, 2)
            },
            onHistoryClick = remember(viewModel) {
                DeferredActionTask(viewModel, 1)
            },
            modifier = modifier,
        )
    }
}
