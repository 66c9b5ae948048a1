/*
 * Inflates the sms_counter layout into this LinearLayout, checks that both views exist, and hands
 * them to a binding. Clicks on the resend button reach actionListener as ResendRequested.
 * startCountdown is a suspending loop that shows the countdown text and disables the button, then
 * hides the text and enables the button when the count ends. The caller's coroutine decides when
 * the loop runs and whether it is cancelled.
 */
package com.melvotec.consumer.feature.smsverification.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.extensions.layoutInflater
import binding2.SmsCounterBinding
import kotlinx.coroutines.delay

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SmsCounterBinding
    var actionListener: ((CounterAction) -> Unit)? = null

    init {
        layoutInflater.inflate(R.layout.sms_counter, this)
        val countdownText: TextView? = findViewById(R.id.countdownText)
        val resendButton: Button? = findViewById(R.id.resendButton)
        // Both views are required, and the exception names whichever ID is missing, checking the
        // countdown text first.
        if (countdownText == null || resendButton == null) {
            val missingId =
                if (countdownText == null) R.id.countdownText else R.id.resendButton
            val missingIdName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(missingIdName))
        }
        binding = SmsCounterBinding(this, countdownText, resendButton)
        resendButton.setOnClickListener {
            actionListener?.invoke(ResendRequested)
        }
    }

    suspend fun startCountdown() {
        with (binding) {
            countdownText.isVisible = true
            resendButton.isEnabled = false
            var countdownValue = INITIAL_COUNTDOWN_NUMBER
            updateCountdownText(countdownValue.toString())
            // The loop runs while the value is 0 or more. The text shows 30 before the first
            // delay, then 30, 29 … 0 after each second, so 31 one-second delays pass before the
            // button is enabled again.
            while (countdownValue >= 0) {
                delay(timeMillis = COUNTDOWN_DELAY)
                updateCountdownText(countdownValue.toString())
                countdownValue--
            }
            countdownText.isGone = true
            resendButton.isEnabled = true
        }
    }

    private fun updateCountdownText(text: String) {
        val sText = resources.getString(R.string.sms_verification_counter_description)
        val digitValue = resources.getString(R.string.sms_verification_counter_digit_value)
        // Every occurrence of the placeholder string in the description is replaced with the
        // current number.
        binding.countdownText.text = sText.replace(digitValue, text)
    }

    sealed class CounterAction
    object ResendRequested : CounterAction()

    companion object {
        private const val INITIAL_COUNTDOWN_NUMBER = 30
        private const val COUNTDOWN_DELAY = 1000L
    }
}
