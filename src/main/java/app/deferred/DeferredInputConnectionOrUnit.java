/*
 * Holds one argument and a kind; invoke() passes an l_2 to o_2.c, creates an input connection for
 * a text input state's view, or sends the keep-subscription click to a cancel-reasons view model.
 * Kind 1 and the default branch do fresh work on every call.
 */
package app.deferred;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import app.core.l_2;
import app.core.o_2;

import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel;
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.ReasonsEvent;

import input.TextInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInputConnectionOrUnit implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredInputConnectionOrUnit(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return o_2.c((l_2) value);
            case 1: {
                TextInputState state = (TextInputState) value;
                // The view is read from the state when invoke() runs, so the connection targets
                // the state's view at that moment.
                View view = state.view;
                // False is passed as BaseInputConnection's fullEditor flag; a new connection
                // object is made on each call.
                boolean isFullEditor = false;
                return new BaseInputConnection(view, isFullEditor);
            }
            default: {
                CancelReasonsViewModel viewModel = (CancelReasonsViewModel) value;
                ReasonsEvent.OnKeepPrimeClick event = ReasonsEvent.OnKeepPrimeClick.INSTANCE;
                // Sends OnKeepPrimeClick on every call, so calling twice sends it twice; Unit is
                // returned since the branch acts only by side effect.
                viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
