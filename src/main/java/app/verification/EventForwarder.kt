/*
 * Adapts the screen's event callback: each UiEvent starts a coroutine in the view model's scope,
 * and VerificationEventHandler processes it there, so invoke returns before handling finishes.
 */
package app.verification

import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationActivity
import kotlinx.coroutines.launch

class EventForwarder(
    @kotlin.jvm.JvmField
    val activity: SmsVerificationActivity
) : Function1<UiEvent, Unit> {

    override fun invoke(event: UiEvent) {
        // Read on every call, so the activity's current view model is used.
        val viewModel = activity.viewModel
        // Handles the event in the view model's scope
        viewModel.viewModelScope.launch { VerificationEventHandler(viewModel, event).handle() }
    }

}
