/*
 * Suspend action with a CoroutineScope receiver that starts the countdown on the binder's
 * counterView when invoked.
 */
package app.verification

import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder
import kotlinx.coroutines.CoroutineScope

class StartCounterAction(
    private val screen: SmsVerificationBinder
):suspend CoroutineScope.() -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        screen.binding.counterView.startCountdown()
    }
}
