/*
 * Re-invokes SwimlaneKt.ObserveLifecycle with a captured b_2 value, show and hide callbacks, an
 * ImpressionScrollListener and an l_2 value. The flag argument is derived from the stored flags.
 */
package app.swimlane;

import app.preload.ImpressionScrollListener;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Pt.b_2;

import v0.l_2;

public final class SheetUpdate implements Function2 {
    public final int flags;
    public final ImpressionScrollListener model;
    public final Function1 onHide;
    public final Function1 onShow;
    public final b_2 sheet;
    public final l_2 theme;

    /**
     * The first Function1 becomes onShow and the second onHide. They reach ObserveLifecycle in
     * that order.
     */
    public SheetUpdate(b_2 immutableList, Function1 function1, Function1 function12, ImpressionScrollListener impressionScrollListener, l_2 modifier2, int i) {
        this.sheet = immutableList;
        this.onShow = function1;
        this.onHide = function12;
        this.model = impressionScrollListener;
        this.theme = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the low bit, so flags 4 gives 5.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        SwimlaneKt.ObserveLifecycle(this.sheet, this.onShow, this.onHide, this.model, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
