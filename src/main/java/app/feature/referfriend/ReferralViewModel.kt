/*
 * Drives the refer-a-friend screen. UI actions arrive through onAction, and each is handled in its
 * own viewModelScope coroutine that ends in ScreenResult values passed to reduce. reduce reports
 * each result to the tracker and then replaces the single ViewState held in state with an updated
 * copy. Two views of that state are published: uiState maps each state to a Destination, and
 * events yields only its non-null one-off destination.
 */
package app.feature.referfriend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.OnBackClicked
import app.checkout.OnCloseClicked
import app.checkout.OnContinueShoppingClicked
import app.checkout.OnHelpClicked
import app.checkout.OnPrivacyClicked
import app.checkout.OnRetryClicked
import app.checkout.OnTermsAndConditionsClicked
import app.checkout.VoucherScreenMarker
import app.compose.content.ConsumableEvent
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.referfriend.ClipboardWriter
import app.referfriend.ReferralResult
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class ReferralViewModel(
    private val getScreenData: ReferralResult,
    private val copyToClipboard: ClipboardWriter,
    private val navigator: RouteToDestinationMapper,
    private val navBarTabSwitcher: TabNavigationSource,
    private val tracker: ActionHandler,
) : ViewModel() {

    /**
     * Single source of truth for the screen; in this class only reduce writes it, and both
     * published flows read from it.
     */
    private val state = MutableStateFlow(ViewState.DEFAULT)

    /**
     * Screen state derived from every change of [state].
     */
    val uiState: Flow<Destination> = ScreenStateFlow(state)

    /**
     * One-off destinations taken from [state]; states without a destination emit nothing.
     */
    val events = EventFlow(state).filterNotNull()

    /**
     * Collects nothing when getScreenData yields null; otherwise suspends until the returned flow
     * completes.
     */
    private suspend fun collectScreenData() = getScreenData()?.collect(ActionCollector(this))

    /**
     * Copies the voucher and shows the copied marker for three seconds: VoucherCodeCopied sets
     * isVoucherCopied, and after a 3000 ms delay Loaded clears it. A second tap within that window
     * returns early, so the clipboard is written only once.
     */
    private suspend fun submitVoucher() {
        // Nothing to do while the voucher is still marked as copied.
        if (state.value.isVoucherCopied) return

        // Throws IllegalArgumentException if no ScreenDataLoaded has stored data yet.
        val voucher = requireNotNull(state.value.data?.voucherCode) {
            "Screen's init data should've been loaded by this point"
        }
        require(voucher.value.isNotBlank()) { "Voucher code can't be blank" }

        copyToClipboard.copy(voucher.value)
        reduce(VoucherCodeCopied(voucher))
        delay(3.seconds.inWholeMilliseconds)
        reduce(Loaded)
    }

    /**
     * Every action launches a separate coroutine, so a slow one, such as the three-second wait in
     * submitVoucher, does not hold up later actions.
     */
    fun onAction(action: VoucherScreenMarker) {
        viewModelScope.launch {
            when (action) {
                // Each of these clicks starts a new collection of the screen data flow.
                OnHelpClicked,
                OnContinueShoppingClicked,
                    -> collectScreenData()

                OnPrivacyClicked -> {
                    val referenceMessage = requireNotNull(state.value.data) {
                        "Screen's init data should've been loaded by this point"
                    }.referenceMessage
                    reduce(MessageSharingRequested(referenceMessage))
                }

                is OnTermsAndConditionsClicked -> reduce(TermsAndConditionsClicked(action.termsLink))
                // The mapped destination reaches the tracker inside BackButtonClicked; reduce
                // builds the Back event from Route.Back itself.
                OnBackClicked -> {
                    val backDestination = navigator.toDestination(Route.Back)
                    reduce(BackButtonClicked(backDestination))
                }

                OnRetryClicked -> submitVoucher()
                // Only switches the nav bar tab; state and tracker are not touched.
                OnCloseClicked -> {
                    navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
                }
            }
        }
    }

    internal suspend fun reduce(result: ScreenResult) {
        // The tracker sees every result before the state is updated.
        tracker.onAction(result)

        // Each branch copies the current ViewState, so fields a result does not name keep their
        // values; for example, ErrorOccurred keeps the earlier data and userStatus.
        state.value = when (result) {
            Idle -> state.value.copy(
                isLoading = true,
                isError = false,
            )

            is ScreenDataLoaded -> state.value.copy(
                isLoading = false,
                isError = false,
                userStatus = EligibleUserStatus,
                data = result.data,
            )

            NotEligible -> state.value.copy(
                isLoading = false,
                userStatus = IneligibleUserStatus,
            )

            ErrorOccurred -> state.value.copy(
                isLoading = false,
                isError = true,
            )

            is MessageSharingRequested -> state.value.copy(
                destination = ConsumableEvent(ShareText(result.message.value)),
            )

            is TermsAndConditionsClicked -> state.value.copy(
                destination = ConsumableEvent(TermsAndConditionsScreen(result.url)),
            )

            is VoucherCodeCopied -> state.value.copy(isVoucherCopied = true)
            // Resets only the copied marker set by VoucherCodeCopied; the loading and error flags
            // stay as they were.
            Loaded -> state.value.copy(isVoucherCopied = false)
            is BackButtonClicked -> state.value.copy(
                destination = ConsumableEvent(
                    Back(
                        navAwareRoute = RouteDestination.PopRoute(Route.Back),
                    ),
                ),
            )
        }
    }
}
