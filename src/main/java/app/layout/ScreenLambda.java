/*
 * A two-argument function that captures every argument for ListLayout.ListContent. When invoked
 * with a q_2 and an Integer, it calls ListContent with those values in the same order and returns
 * Unit. Three int values travel with the call: changed, changed1 and defaults.
 */
package app.layout;

import E.e1_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function2 {
    public final ListingState state;
    public final v0.l_2 modifier;
    public final G.Q_2 gridState;
    public final Function1 callback;
    /**
     * All six e1_2 holders share one type, so swapping two of them in the constructor or in the
     * call still compiles but gives ListContent the wrong holder; keep the first-to-sixth order in
     * both places.
     */
    public final e1_2 firstHolder;
    public final e1_2 secondHolder;
    public final e1_2 thirdHolder;
    public final e1_2 fourthHolder;
    public final e1_2 fifthHolder;
    public final e1_2 sixthHolder;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 pairCallback;
    public final Function3 tripleCallback;
    /**
     * Its lowest bit is set before l1_2.a, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Passed to l1_2.a without the extra bit, unlike changed.
     */
    public final int changed1;
    /**
     * Forwarded unchanged as the final argument.
     */
    public final int defaults;

    public ScreenLambda(ListingState listingPresenter, v0.l_2 modifier, G.Q_2 staggeredGridState, Function1 callback, e1_2 firstHolder, e1_2 secondHolder, e1_2 thirdHolder, e1_2 fourthHolder, e1_2 fifthHolder, e1_2 sixthHolder, Function1 secondCallback, Function1 thirdCallback, Function2 pairCallback, Function3 tripleCallback, int i, int changed1, int defaults) {
        this.state = listingPresenter;
        this.modifier = modifier;
        this.gridState = staggeredGridState;
        this.callback = callback;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.fourthHolder = fourthHolder;
        this.fifthHolder = fifthHolder;
        this.sixthHolder = sixthHolder;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.pairCallback = pairCallback;
        this.tripleCallback = tripleCallback;
        this.changed = i;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 startRestartGroup = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        int flags = l1_2.a(this.changed | 1);
        int flags1 = l1_2.a(this.changed1);
        ListLayout.ListContent(this.state, this.modifier, this.gridState, this.callback, this.firstHolder, this.secondHolder, this.thirdHolder, this.fourthHolder, this.fifthHolder, this.sixthHolder, this.secondCallback, this.thirdCallback, this.pairCallback, this.tripleCallback, startRestartGroup, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }
}
