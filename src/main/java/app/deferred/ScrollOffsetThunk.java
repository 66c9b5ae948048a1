/*
 * Either defers a static call on a stored String, or works out a target index from a stored K.d0_2
 * state and returns that state's k applied to it.
 */
package app.deferred;

import app.core.nf_2;

import h0.O1_2;

import kotlin.jvm.functions.Function0;

import K.d0_2;
import K.h0_2;

public final class ScrollOffsetThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public ScrollOffsetThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = 0;
        switch (this.selector) {
            case 0:
                return nf_2.e((String) this.argument);
            default:
                d0_2 snapperState = (d0_2) this.argument;
                boolean scrolling = snapperState.k.b();
                O1_2 scrollTarget = snapperState.s;
                // When k.b() is false, the index comes straight from l(). Otherwise an s.C() other
                // than -1 takes priority over the offset test.
                if (!scrolling) {
                    i = snapperState.l();
                } else {
                    if (scrollTarget.C() != -1) {
                        i = scrollTarget.C();
                    } else if (Math.abs(snapperState.m()) >= Math.abs(Math.min(snapperState.q.n1(h0_2.a), snapperState.p() / 2.0f) / snapperState.p())) {
                        int current = snapperState.e;
                        // H's boxed value is unboxed, so a null would throw NullPointerException.
                        // When it is true, the index becomes e+1 instead of e.
                        if (((Boolean) snapperState.H.getValue()).booleanValue()) {
                            current++;
                        }
                        i = current;
                    } else {
                        i = snapperState.l();
                    }
                }
                return snapperState.k(i);
        }
    }
}
