/*
 * Holds the forgot-password screen's state in a state flow and sends one-off view effects through
 * a channel, logging a "reset_password" screen view as soon as it is created. resetPassword reads
 * the current state, asks the repository for a result flow for its email, and collects that flow
 * with ForgotPasswordResultCollector, which gets this view model and the same state snapshot.
 */
package com.melvotec.consumer.feature.forgotpassword.presentation

import analytics.ScreenProperties
import analytics.TrackingEvent
import androidx.lifecycle.ViewModel
import effect.ViewEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import resetpassword.ResetPasswordRepository
import resetpasswordui.ForgotPasswordResultCollector
import resetpasswordui.ForgotPasswordState
import tracking.AnalyticsTracker

public class ForgotPasswordViewModel(
    private val repository: ResetPasswordRepository,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    private val uiState = MutableStateFlow(ForgotPasswordState())
    public val state: Flow<ForgotPasswordState> = uiState

    /**
     * A default Channel suspends each send until a collector receives it, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val eventChannel = Channel<ViewEffect>()
    public val events: Flow<ViewEffect> = eventChannel.receiveAsFlow()

    init {
        analytics.tracker.track(TrackingEvent.ScreenEvent.Viewed(ScreenProperties("reset_password")), null)
    }

    public suspend fun resetPassword() {
        // Shadows the field with a snapshot, so later state changes do not affect this call; a
        // null email throws IllegalArgumentException before the repository is called.
        val uiState = uiState.value
        val flow = repository.resetPassword(
            email = requireNotNull(uiState.email) { "Email can't be null at this point" },
        )
        flow.collect(ForgotPasswordResultCollector(this, uiState))
    }
}
