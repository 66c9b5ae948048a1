/*
 * Calls OrderHistoryScreen.OrderHistoryContent with the config, content, modifier and footer
 * captured at construction, passing l1_2.a(385) as its last argument, and returns Unit; the int
 * argument is unboxed but otherwise unused.
 */
package app.compose2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimerComposable implements Function2 {
    public final Pt.b_2 config;
    public final Function2 content;
    public final v0.l_2 modifier;
    public final Function2 footer;

    /**
     * The trailing int parameter is not stored.
     */
    public PrimerComposable(Pt.b_2 config, Function2 function2, v0.l_2 modifier2, Function2 function2Arr, int i) {
        this.config = config;
        this.content = function2;
        this.modifier = modifier2;
        this.footer = function2Arr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        OrderHistoryScreen.OrderHistoryContent(this.config, this.content, this.modifier, this.footer, composer, l1_2.a(385));
        return Unit.INSTANCE;
    }
}
