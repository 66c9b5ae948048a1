/*
 * Function2 that calls ProductInfo again with the captured model, session and size holder plus two
 * stored flag words.
 */
package app.product2;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs ProductInfo again with the captured arguments and updated changed flags.
public final class ComposeIndexWrapper implements Function2 {
    public final InfoState model;
    public final l_2 session;
    public final ProductCardSize modifierHolder;
    public final int flags;
    public final int changed;

    public ComposeIndexWrapper(InfoState model, l_2 session, ProductCardSize modifierHolder,
                        int flags, int changed) {
        this.model = model;
        this.session = session;
        this.modifierHolder = modifierHolder;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // The stored flags get their lowest bit set before l1_2.a, e.g. 4 | 1 = 5, while 5 | 1
        // stays 5.
        int i2 = l1_2.a(this.flags | 1);
        // changed is forwarded as is; the integer passed to invoke does not reach this call.
        ProductInfoKt.ProductInfo(this.model, this.session, this.modifierHolder,
                (Composer) composer, i2, changed);
        return Unit.INSTANCE;
    }
}
