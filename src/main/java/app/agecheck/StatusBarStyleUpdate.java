/*
 * Calls StatusBarEffectKt.applyLightStatusBar with the stored boolean. The flag argument is the
 * stored flags with bit 0 set, passed through l1_2.a.
 */
package app.agecheck;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarStyleUpdate implements Function2 {
    public final boolean enabled;
    public final int flags;

    public StatusBarStyleUpdate(boolean z, int i) {
        this.enabled = z;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws for null or a non-Integer.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // Flags 0 becomes 1, and flags 5 stays 5.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        StatusBarEffectKt.applyLightStatusBar(this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
