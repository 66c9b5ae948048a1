/*
 * Dispatches a two-argument call on kind. Kind 0 is a touch handler that clears a text field when
 * a finger lifts over its right padding and then clicks the touched view; kind 1 draws
 * InviteIllustration; other kinds wrap ContentContainer as a composable.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.checkout.InviteIllustration
import app.compose.material.ContentContainer
import com.melvotec.consumer.commons.components.textfield.TextFieldComponent

class SwitchingFunction2(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    // Always creates the illustration variant, whatever kind is passed
    constructor(modifier: Modifier, kind: Int) : this(modifier as Any, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> run {
            val view = (target as TextFieldComponent)
            val parameter1 = p1 as View
            val event = p2 as MotionEvent
            if (event.action == MotionEvent.ACTION_UP) {
                // For example, a width of 300 and a right padding of 48 clear the text for x at
                // 252 or more.
                if (event.x >= (view.width - view.totalPaddingRight)) {
                    view.setText("")
                }
            }
            parameter1.performClick()
        }
        1 -> InviteIllustration(target as Modifier, p1 as Composer, 1)
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low bits of changed feed Compose's skip check; when nothing needs to run,
            // skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ContentContainer(target as ComposableLambda, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
