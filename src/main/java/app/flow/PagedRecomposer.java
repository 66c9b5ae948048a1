/*
 * Re-runs PagerIndicator.drawIndicators with the items, modifier and two callbacks captured at
 * construction, taking the q_2 from the first argument of invoke().
 */
package app.flow;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedRecomposer implements Function2 {
    public final /* synthetic */ Pt.e_2 items;
    public final /* synthetic */ v0.l_2 modifier;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ Function1 onSelect;

    public PagedRecomposer(Pt.e_2 items, v0.l_2 modifier, Function1 onChange, Function1 onSelect, int i) {
        this.items = items;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the first must be a q_2 or the cast throws;
        // l1_2.a(1) is computed anew on every call.
        PagerIndicator.drawIndicators(this.items, this.modifier, this.onChange, this.onSelect, (q_2) obj, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
