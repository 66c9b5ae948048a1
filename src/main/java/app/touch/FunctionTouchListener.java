/*
 * Touch listener that hands each view and MotionEvent to a SwitchingFunction2 and returns its
 * Boolean result as whether the touch was consumed.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.melvotec.consumer.commons.components.textfield.TextFieldComponent;

public final class FunctionTouchListener implements View.OnTouchListener {
    public final SwitchingFunction2 handler;

    public FunctionTouchListener(SwitchingFunction2 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Reads TextFieldComponent's static state; the value itself is unused.
        int stable = TextFieldComponent.$stable;
        // The handler must return a non-null Boolean; anything else fails the cast or the
        // unboxing.
        return (boolean) (Object) handler.invoke(view, event);
    }
}
