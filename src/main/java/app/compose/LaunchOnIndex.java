/*
 * Turns a page index into a ScrollToPageLambda for the captured e_2 and hands it, with the
 * captured scope, to Vt.i_2.c.
 */
package app.compose;

import K.e_2;

import Vt.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchOnIndex implements Function1 {

    public final L_2 scope;

    public final e_2 listState;

    public LaunchOnIndex(L_2 scope, e_2 listState) {
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not an Integer throws ClassCastException here, before Vt.i_2.c is
        // reached.
        final int index = ((Integer) value).intValue();
        final ScrollToPageLambda scroller = new ScrollToPageLambda(this.listState, index, null);
        Vt.i_2.c(this.scope, null, null, scroller, 3);
        return Unit.INSTANCE;
    }

}
