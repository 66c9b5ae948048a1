/*
 * Dispatches a callback value by kind. Kind 0 shows a feedback message from the Order Again
 * fragment. Kind 1 signals a resend click to the SMS verification binder. Any other kind forwards
 * a string to a product click function. The target and value must match the casts for their kind.
 */
package app.orderagain

import androidx.lifecycle.lifecycleScope
import app.feedback.snackbar.FeedbackMessage
import app.verification.ResendButtonClicked
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder
import kotlinx.coroutines.launch

class OrderAgainCallbackLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as OrderAgainFragment
                val message = value as FeedbackMessage
                // The coroutine is only launched here, so the ConsumeMessage event below is sent
                // right away, without waiting for the snackbar work to run.
                fragment.lifecycleScope
                    .launch {
                        com.melvotec.consumer.feature.orderagain.SnackbarCollector(message)
                    }
                fragment.viewModel.onEvent(OrderAgainAction.ConsumeMessage)
            }
            1 -> (target as SmsVerificationBinder).callbacks(ResendButtonClicked)
            else -> {
                // The parameter type is erased at runtime, so this cast checks only that the
                // target is a one-argument function.
                val onProductClick = target as (String) -> Unit
                onProductClick(value as String)
            }
        }
    }
}
