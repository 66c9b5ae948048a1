/*
 * Re-invokes SwimlaneKt.Swimlane with a captured InnerEnhancedSwimlaneState, an
 * ImpressionScrollListener, three one-argument callbacks and an l_2 value. The flag argument is
 * derived from the stored flags.
 */
package app.swimlane;

import app.preload.ImpressionScrollListener;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class FormUpdate implements Function2 {
    public final ImpressionScrollListener model;
    public final l_2 theme;
    public final int flags;
    public final Function1 onCancel;
    public final Function1 onReset;
    public final Function1 onSubmit;
    public final InnerEnhancedSwimlaneState state;

    /**
     * The three Function1 parameters become onSubmit, onCancel and onReset, in that order. They
     * reach Swimlane in that same order.
     */
    public FormUpdate(InnerEnhancedSwimlaneState innerEnhancedSwimlaneState, ImpressionScrollListener impressionScrollListener, Function1 function1, Function1 function12, Function1 function13, l_2 modifier2, int i) {
        this.state = innerEnhancedSwimlaneState;
        this.model = impressionScrollListener;
        this.onSubmit = function1;
        this.onCancel = function12;
        this.onReset = function13;
        this.theme = modifier2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the low bit, so flags 8 gives 9.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        // The q_2 value follows the l_2 value, and the derived flags come last.
        SwimlaneKt.Swimlane(this.state, this.model, this.onSubmit, this.onCancel, this.onReset, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
