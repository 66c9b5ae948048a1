/*
 * Re-invokes SwimlaneContentKt.ProductSwimlane with a captured EnhancedSwimlaneState, an
 * ImpressionScrollListener, four one-argument callbacks and an l_2 value. It derives a flag
 * argument from the stored flags and forwards changedFlags unchanged.
 */
package app.swimlane;

import app.preload.ImpressionScrollListener;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class DialogUpdate implements Function2 {
    public final int changedFlags;
    public final int flags;
    public final ImpressionScrollListener model;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onExtra;
    public final EnhancedSwimlaneState state;
    public final l_2 theme;

    /**
     * The four Function1 parameters become onConfirm, onDismiss, onCancel and onExtra, in that
     * order. They are forwarded to ProductSwimlane in the same order, so swapping constructor
     * arguments swaps the callbacks. i becomes flags and i2 becomes changedFlags.
     */
    public DialogUpdate(EnhancedSwimlaneState enhancedSwimlaneState, ImpressionScrollListener impressionScrollListener, Function1 function1, Function1 function12, Function1 function13, Function1 function14, l_2 modifier2, int i, int i2) {
        this.state = enhancedSwimlaneState;
        this.model = impressionScrollListener;
        this.onConfirm = function1;
        this.onDismiss = function12;
        this.onCancel = function13;
        this.onExtra = function14;
        this.theme = modifier2;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // For example, flags 6 becomes 7 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        SwimlaneContentKt.ProductSwimlane(this.state, this.model, this.onConfirm, this.onDismiss, this.onCancel, this.onExtra, this.theme, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
