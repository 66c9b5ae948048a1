/*
 * Sends a touch on its view to the binder's EditText and asks it to take focus once ready. It then
 * calls performClick for accessibility and consumes the event.
 */
package app.verification

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.ui.extensions.requestFocusWhenReady
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder

class InvisibleInputTouchListener(
    private val screen: SmsVerificationBinder,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val editText: EditText = screen.binding.editText
        editText.requestFocusWhenReady()
        v.performClick()
        return true
    }
}
