/*
 * Two-argument function object that captures a dialog state, two callbacks, an l_2 value and an
 * int. On each call it casts its first argument to q_2, passes everything to
 * ClosureDialog.ClosureDialogContent and ignores the second argument.
 */
package app.closure;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ComposeBodyLambda implements Function2 {
    public final ClosureDialogState owner;
    public final Function1 onAction;
    public final Function0 onClose;
    public final l_2 state;
    public final int changedFlags;

    public ComposeBodyLambda(ClosureDialogState owner, Function1 onAction, Function0 onClose, l_2 state, int changedFlags) {
        this.owner = owner;
        this.onAction = onAction;
        this.onClose = onClose;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        // The captured flags are ORed with 1 before going to l1_2.a, so the lowest bit is always
        // set: 6 is passed on as 7, and 7 stays 7.
        ClosureDialog.ClosureDialogContent(owner, onAction, onClose, state, composer, l1_2.a(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
