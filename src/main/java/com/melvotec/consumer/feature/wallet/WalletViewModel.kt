/*
 * Drives the wallet screen: onEvent receives each UI action in its own coroutine on viewModelScope
 * and routes it to the load, sheet, dialog, delete and set-default handlers. Payment methods live
 * in the repository's mutable cachedMethods list, which this class reads, edits in place and maps
 * back into uiState. A method is identified across sheet, dialog and action events by its
 * hashCode, carried as the event index. Results reach the UI through Compose states (uiState,
 * dialogState, loading, messageState) and two StateFlows for navigation and bottom-sheet events.
 */
package com.melvotec.consumer.feature.wallet

import app.analytics.events.ClickTrackEvent
import app.analytics.events.WalletViewedTrackEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import app.ui2.ButtonClickEvent
import app.ui2.MdqState
import app.compose.content.ConsumableEvent
import app.feedback.snackbar.FeedbackMessage
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.voucher.model.WalletPaymentMethod
import app.wallet.HubPaymentMethodUseCase
import app.wallet.SetPaymentMethodAsUseCase
import app.wallet.WalletPaymentMethodsRepository
import app.format.StringResources
import app.analytics.Screen
import app.wallet.inject.WalletActionBottomSheetState
import app.wallet.inject.WalletTracker

internal class WalletViewModel(
    private val hubPaymentMethodUseCase: HubPaymentMethodUseCase,
    private val resources: StringResources,
    private val repository: WalletPaymentMethodsRepository,
    private val setPaymentMethodAsUseCase: SetPaymentMethodAsUseCase,
    private val analytics: WalletTracker,
) : ViewModel() {
    private val _navigationEvents =
        MutableStateFlow<ConsumableEvent<Route.Back>?>(value = null)
    val navigationEvents: MutableStateFlow<ConsumableEvent<Route.Back>?>
        get() = _navigationEvents
    /**
     * Starts as an empty success state, so the screen renders empty lists until LoadAction
     * replaces it with fetched data.
     */
    val uiState: MutableState<WalletState> = mutableStateOf(
        WalletState.SuccessState(
            savedMethods = persistentListOf(),
            others = persistentListOf(),
        ),
    )
    /**
     * handleDialogResult resets this to a default MdqState() after any button press.
     * showGenericError and DeleteAction replace it with dialogs marked visible.
     */
    val dialogState: MutableState<MdqState> = mutableStateOf(MdqState())
    /**
     * Set true around repository and use-case calls. Each early return in deleteMethod and
     * selectCard clears it before showing the error.
     */
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val messageState: MutableState<ConsumableEvent<FeedbackMessage>?> =
        mutableStateOf(null)
    private val _sheetEvents =
        MutableStateFlow<ConsumableEvent<BottomSheetAction>?>(value = null)
    val sheetEvents: MutableStateFlow<ConsumableEvent<BottomSheetAction>?>
        get() = _sheetEvents

    /**
     * Every call launches a separate coroutine, so events are not queued behind one another. A
     * delete or set-default can interleave with a reload at suspension points.
     */
    fun onEvent(event: WalletAction) {
        viewModelScope.launch {
            when (event) {
                WalletAction.BackAction -> {
                    _navigationEvents.value =
                        ConsumableEvent(
                            value = Route.Back,
                        )
                }

                WalletAction.LoadAction -> {
                    loadSavedMethods()
                }

                is WalletAction.PaymentItemClickAction -> {
                    val index = event.index
                    // The index is a method's hashCode, as set in the sheet id below. If the
                    // method was removed or replaced since the sheet opened, the lookup yields
                    // null and the generic error is shown.
                    val method = repository.cachedMethods.find { it.hashCode() == index }
                    if (method == null) {
                        showGenericError()
                        return@launch
                    }
                    // The type is sent as the tracked component name and also picks the title
                    // format.
                    val type = method.type
                    analytics.trackerManager.track(
                        ClickTrackEvent(
                            componentName = type,
                            screenName = Screen.Wallet.instance.route,
                        ),
                    )
                    // Card schemes are titled with the masked last four digits
                    val title =
                        if (type == "scheme") {
                            "\u2022\u2022\u2022\u2022 ${method.cardLastFourDigits.orEmpty()}"
                        } else {
                            // Any other type uses the method name. For a scheme with digits 1234
                            // the title is four bullets, a space and 1234; null digits leave only
                            // the bullets and the space.
                            method.name
                        }
                    // The sheet id is the same hashCode, so later Delete and SetDefault actions
                    // carry it back as their index. The make-default and delete options follow
                    // isDefaultEligible and tokenized.
                    showSheet(
                        BottomSheetAction.ShowBottomSheet(
                            state = WalletActionBottomSheetState(
                                id = method.hashCode(),
                                title = title,
                                makeDefaultEnabled = method.isDefaultEligible,
                                deleteEnabled = method.tokenized,
                            ),
                        ),
                    )
                }

                WalletAction.CancelAction -> {
                    showSheet(BottomSheetAction.DismissBottomSheet)
                }

                is WalletAction.DeleteAction -> {
                    // The sheet is dismissed before the confirmation dialog opens. The method's
                    // index rides in the dialog data until the user answers.
                    showSheet(BottomSheetAction.DismissBottomSheet)
                    dialogState.value = MdqState(
                        tag = "TAG_DELETE_CONFIRMATION",
                        data = event.index,
                        isVisible = true,
                        title = resources.getText(R.string.wallet_delete_confirmation_title),
                        message = resources.getText(R.string.wallet_delete_confirmation_body),
                        primaryButtonText = resources.getText(R.string.common_confirm),
                        iconRes = R.drawable.signup_thank_you_illustration,
                        secondaryButtonText =
                            resources.getText(R.string.wallet_delete_confirmation_cta_yes_description),
                    )
                }

                is WalletAction.SetDefaultAction -> {
                    selectCard(event)
                }

                is WalletAction.ConfirmationAction -> {
                    handleDialogResult(event)
                }
            }
        }
    }

    /**
     * The primary button only closes the dialog. The secondary button deletes when the tag is the
     * delete confirmation, then closes the dialog, so for the generic alert both buttons simply
     * close it.
     */
    private suspend fun handleDialogResult(action: WalletAction.ConfirmationAction) {
        when (val buttonClickAction = action.action) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                dialogState.value = MdqState()
            }

            is ButtonClickEvent.SecondaryButtonClick -> {
                when (buttonClickAction.tag) {
                    "TAG_DELETE_CONFIRMATION" -> {
                        // DeleteAction stored event.index, an Int, as the dialog data, which is
                        // what makes this cast hold.
                        deleteMethod(index = buttonClickAction.data as Int)
                    }
                }
                dialogState.value = MdqState()
            }
        }
    }

    private suspend fun loadSavedMethods() {
        setLoading(true)
        // Fetches with forceRefresh = true and puts the returned state straight into uiState. The
        // lines below then read cachedMethods, so the analytics reflect whatever the repository
        // holds after this fetch.
        uiState.value = repository.fetchPaymentMethods(forceRefresh = true)
        val otherMethods = repository.cachedMethods
        // Types and brands are deduplicated and null brands are dropped: types a, a, b give [a,
        // b]. The default method reported is the type of the first entry with isDefault, or null
        // when none has it.
        val cardScheme = otherMethods.map { it.type }.distinct()
        val brands = otherMethods.mapNotNull { it.brand }.distinct()
        analytics.trackerManager.track(
            WalletViewedTrackEvent(
                defaultPaymentMethod = otherMethods.find { it.isDefault }?.type,
                screenName = Screen.Wallet.instance.route,
                availableCardBrands = brands,
                availablePaymentMethods = cardScheme,
            ),
        )
        setLoading(false)
    }

    private suspend fun deleteMethod(index: Int) {
        setLoading(true)
        val card = repository.cachedMethods.find { it.hashCode() == index }

        if (card == null) {
            setLoading(false)
            showGenericError()
            return
        }
        // Only a true result from the use case lets the method be removed locally. False shows the
        // generic error and leaves the cache and UI unchanged. A null id is passed as an empty
        // string.
        val success = hubPaymentMethodUseCase.isAvailable(card.id.orEmpty())
        setLoading(false)
        if (!success) {
            showGenericError()
            return
        }
        // Removes every cached entry with that hashCode, then rebuilds uiState from the edited
        // cache.
        repository.cachedMethods.removeIf { it.hashCode() == index }
        uiState.value = repository.mapToUiState(repository.cachedMethods)
        messageState.value =
            ConsumableEvent(
                FeedbackMessage.Confirmation(
                    text = resources.getText(R.string.wallet_payment_deleted),
                    actionLabel = null,
                ),
            )
    }

    private suspend fun selectCard(action: WalletAction.SetDefaultAction) {
        setLoading(true)
        // The sheet is dismissed and loading shown before the lookup, so the not-found path must
        // clear loading itself.
        showSheet(BottomSheetAction.DismissBottomSheet)
        val actionType = action.index
        val card = repository.cachedMethods.find { it.hashCode() == actionType }
        if (card == null) {
            setLoading(false)
            showGenericError()
            return
        }
        val success =
            setPaymentMethodAsUseCase.setPaymentMethodAs(
                paymentMethodId = card.id.orEmpty(),
                paymentType = card.type,
            )
        setLoading(false)
        if (!success) {
            showGenericError()
            return
        }
        // Rebuilds each cached method with every field copied, except isDefault. That flag is true
        // only where the method's hashCode matches the chosen card's, so the default mark moves to
        // the selected card.
        val selectedIndex = card.hashCode()
        repository.cachedMethods.map { method ->
            WalletPaymentMethod(
                name = method.name,
                type = method.type,
                id = method.id,
                brand = method.brand,
                cardLastFourDigits = method.cardLastFourDigits,
                subtitle = method.subtitle,
                isDefault = method.hashCode() == selectedIndex,
                isDefaultEligible = method.isDefaultEligible,
                tokenized = method.tokenized,
            )
        }.also {
            // The rebuilt list is copied into the same cachedMethods list in place, so later
            // hashCode lookups and mapToUiState see the new default flags.
            repository.cachedMethods.clear()
            repository.cachedMethods.addAll(it)
        }
        uiState.value = repository.mapToUiState(
            list = repository.cachedMethods,
        )
        messageState.value =
            ConsumableEvent(
                FeedbackMessage.Confirmation(
                    text = resources.getText(R.string.wallet_set_default_payment_alert),
                    actionLabel = null,
                ),
            )
    }

    /**
     * Shows a visible alert tagged TAG_GENERIC_ALERT. handleDialogResult has no branch for this
     * tag, so either button just closes it.
     */
    private fun showGenericError() {
        dialogState.value = MdqState(
            tag = "TAG_GENERIC_ALERT",
            isVisible = true,
            title = resources.getText(R.string.wallet_alert_title),
            message = resources.getText(R.string.common_ok),
            primaryButtonText = resources.getText(R.string.wallet_alert_cta_retry),
        )
    }

    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * Each sheet action is wrapped in a new ConsumableEvent and set on the StateFlow exposed as
     * sheetEvents.
     */
    private fun showSheet(event: BottomSheetAction) {
        _sheetEvents.value = ConsumableEvent(event)
    }
}
