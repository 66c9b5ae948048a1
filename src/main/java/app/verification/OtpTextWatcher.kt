/*
 * Sends the whole current text to the binder's callbacks as a CodeEntered event after every edit.
 * The before-change and on-change hooks do nothing.
 */
package app.verification

import android.text.Editable
import android.text.TextWatcher
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder

class OtpTextWatcher(
    private val screen: SmsVerificationBinder,
) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        screen.callbacks(CodeEntered(s.toString()))
    }
}
