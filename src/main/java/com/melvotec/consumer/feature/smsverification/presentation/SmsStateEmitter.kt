/*
 * Applies each collected ViewState to the views held by SmsVerificationBinder. The code digits,
 * bold subtitle, submit enablement and loading overlay are set again on every emission. Snackbars,
 * conflict content and a countdown restart happen only when the matching field's consume() gives a
 * non-null value.
 */
package com.melvotec.consumer.feature.smsverification.presentation

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import app.snackbar.AppSnackbar
import app.verification.PhoneConflictContent
import app.verification.ViewState
import kotlinx.coroutines.flow.FlowCollector

class SmsStateEmitter(private val binder: SmsVerificationBinder) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        with(value) {
            val context = binder.context
            val binding = binder.binding

            verificationCode?.let {
                // Puts the trimmed code into the fields one character each, and fields past its
                // length get empty text, so "12" fills two of the five.
                binder.textFields.forEachIndexed { index, textField ->
                    textField.setText(it.trim().getOrNull(index)?.toString().orEmpty())
                }
                // An empty code also clears editText.
                if (it.isEmpty()) {
                    binding.editText.setText("")
                }
            }
            (getStyledPhoneNumber(binder.resources, countryDialingCode.orEmpty(), phoneNumber.orEmpty()))
                .also { binding.subtitleText.text = it }

            // The button is enabled only when the trimmed code has at least 5 characters, and a
            // null code leaves it disabled.
            binding.submitButton.isEnabled = verificationCode?.trim()?.length?.let { codeSize ->
                codeSize >= VERIFICATION_CODE_SIZE
            } ?: false

            binding.bottomComposeView.isVisible = isLoading

            if (showCodeValidationFailure?.consume() != null) {
                context.getString(R.string.sms_verification_failed_snack_bar)
                    .show(binding.rootLayout)
            }

            showPhoneNumberConflictWarning?.consume()?.let { show ->
                binding.composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    // Receives the whole state, the binder and the consumed value.
                    setContent { PhoneConflictContent(value, binder, show) }
                }
            }

            showError?.consume()?.show(binding.rootLayout)

            if (showSuccessMessage?.consume() != null) {
                context.getString(R.string.sms_verification_success_snack_bar).show(binding.rootLayout)
            }

            if (resetCounter?.consume() != null) {
                // Launched in the binder's scope, so this emission does not wait through the
                // roughly 31-second countdown.
                binder.lifecycleOwner.launchWhenCreated { binder.binding.counterView.startCountdown() }
            }
        }
    }

    private fun getStyledPhoneNumber(
        resources: Resources,
        countryCode: String,
        phoneNumber: String
    ) =
        SpannableStringBuilder().apply {
            append(resources.getString(R.string.sms_verification_subtitle))
            // The bold span starts here, so it covers the space, dialing code and number but not
            // the subtitle.
            val start = this.length
            append(" $countryCode$phoneNumber")
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

    // Shows the text as a snackbar on the given root view.
    private fun String.show(root: View) {
        AppSnackbar.Builder(root, this).build().show()
    }

    companion object {
        private const val VERIFICATION_CODE_SIZE = 5
    }
}
