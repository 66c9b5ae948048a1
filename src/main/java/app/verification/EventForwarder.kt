package app.verification

import androidx.lifecycle.j0_2
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationActivity

internal class EventForwarder(
    @kotlin.jvm.JvmField
    val activity: SmsVerificationActivity
) : Function1<UiEvent, Unit> {

    override fun invoke(p1: UiEvent) {
        // Read on every event, not cached at construction, so the current value is used.
        val viewModel = activity.viewModel.value
        // Handles the event in the view model's scope
        Vt.i_2.c(j0_2.a(viewModel), null, null, VerificationEventHandler(viewModel, p1, null), 3)
    }

}
