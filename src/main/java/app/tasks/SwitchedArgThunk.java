/*
 * Zero-argument function that passes one stored argument to a call chosen by kind. Kind 0 treats
 * the argument as a String for BackgroundInAppMessagePreparer.l, kind 1 as a MutableState for
 * FinAnswerRowKt.d, and any other kind as an InAppMessageEvent for Braze.O1.
 */
package app.tasks;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;

import kotlin.jvm.functions.Function0;

public final class SwitchedArgThunk implements Function0 {
    public final int kind;

    /**
     * The caller must pair arg with a matching kind. The cast only happens in invoke, so a
     * mismatch surfaces there as a ClassCastException, not at construction.
     */
    public final Object arg;

    public SwitchedArgThunk(Object arg, int kind) {
        super();
        this.kind = kind;
        this.arg = arg;
    }

    public final Object invoke() {
        Object result;
        // The kind selects which call receives the stored argument
        switch (kind) {
            case 0: {
                // A null arg passes the cast and reaches the call as null.
                String value = (String) this.arg;
                result = BackgroundInAppMessagePreparer.l(value);
                break;
            }
            case 1: {
                MutableState state = (MutableState) this.arg;
                result = FinAnswerRowKt.d(state);
                break;
            }
            default: {
                InAppMessageEvent event = (InAppMessageEvent) this.arg;
                result = Braze.O1(event);
            }
        }
        return result;
    }
}
