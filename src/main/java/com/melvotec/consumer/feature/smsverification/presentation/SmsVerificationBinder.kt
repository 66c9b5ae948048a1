/*
 * Holds the verification screen's binding, lifecycle scope and event forwarder, and wires the
 * views once at construction. Digit-field touches, editText changes and clicks on resend, submit
 * and the toolbar are all routed to callbacks as events. The first countdown starts when the scope
 * reaches started.
 */
package com.melvotec.consumer.feature.smsverification.presentation

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.extensions.requestFocusWhenReady
import app.verification.BackButtonClicked
import app.verification.EventForwarder
import app.verification.InvisibleInputTouchListener
import app.verification.OtpTextWatcher
import app.verification.ResendButtonClicked
import app.verification.VerifyButtonClicked
import com.melvotec.consumer.component.toolbar.ToolbarAction
import binding2.SmsVerificationBinding

class SmsVerificationBinder(
    val binding: SmsVerificationBinding,
    val lifecycleOwner: LifecycleCoroutineScope,
    val callbacks: EventForwarder
) {
    val context: Context = binding.rootLayout.context
    val resources = context.resources
    val textFields = with(binding) {
        listOf(textField1, textField2, textField3, textField4, textField5)
    }

    init {
        binding.editText.requestFocusWhenReady()
        // Each touch listener and the text watcher receive this binder, so they share its views
        // and callbacks.
        textFields.forEach { textField ->
            textField.setOnTouchListener(InvisibleInputTouchListener(this))
        }
        binding.editText.addTextChangedListener(OtpTextWatcher(this))
        binding.counterView.actionListener = { callbacks(ResendButtonClicked) }

        lifecycleOwner.launchWhenStarted { binding.counterView.startCountdown() }

        binding.submitButton.setOnClickListener { callbacks(VerifyButtonClicked) }
        // Only the left toolbar button sends BackButtonClicked, and other toolbar actions are
        // ignored.
        binding.toolbar.actionListener = { if (it == ToolbarAction.SelectButtonLeft) callbacks(BackButtonClicked) }
    }
}
