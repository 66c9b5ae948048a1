/*
 * Stores Unit under the key d1.D_2.x by calling b on the d1.L_2 scope it receives, and returns
 * that same Unit.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ResetStateFunction1 implements Function1 {
    public ResetStateFunction1() {}

    @Override
    public final Object invoke(Object obj) {
        d1.L_2 scope = (d1.L_2) obj;
        KProperty[] properties = d1.H_2.a;
        d1.K_2 key = d1.D_2.x;
        Unit unit = Unit.INSTANCE;
        scope.b(key, unit);
        return unit;
    }
}
