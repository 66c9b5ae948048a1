/*
 * Function2 that calls LabelIcon again with the captured id and session.
 */
package app.product2;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs LabelIcon again with the captured value and modifier.
public final class ComposeLongWrapper implements Function2 {
    public final l_2 session;
    public final long id;

    public ComposeLongWrapper(int spare, long id, l_2 session) {
        this.session = session;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int i2 = l1_2.a(1);
        // LabelIcon takes the flag value first and the session last, unlike the other wrappers
        // here, which pass the composer before the flags.
        LabelIconKt.LabelIcon(i2, id, (Composer) composer, session);
        return Unit.INSTANCE;
    }
}
