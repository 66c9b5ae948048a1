/*
 * Suspend action with a CoroutineScope receiver that restarts the countdown on the binder's
 * counterView when invoked.
 */
package app.verification

import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder
import kotlinx.coroutines.CoroutineScope

class ResetCounterAction(
    private val screen: SmsVerificationBinder,
    ) :  suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.binding.counterView.startCountdown()
    }
}
