/*
 * Holds one argument and a kind, and on invoke() casts the argument to the type the chosen branch
 * needs before passing it to ca_2.c, Braze.y or BrazeNotificationUtils.E.
 */
package app.deferred;

import app.core.ca_2;
import app.core.j9_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredCaOrBrazeString implements Function0 {
    public final int kind;
    /**
     * Must match kind: a j9_2 for 0, a String for 1, an Integer otherwise; a mismatch throws
     * ClassCastException only when invoke() runs, not at construction.
     */
    public final Object value;

    public DeferredCaOrBrazeString(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ca_2.c((j9_2) value);
            case 1: return Braze.y((String) value);
            default: return BrazeNotificationUtils.E((Integer) value);
        }
    }
}
