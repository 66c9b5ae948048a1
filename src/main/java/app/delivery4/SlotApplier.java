/*
 * Static helper that writes an int through j2_2.a on one q_2, then applies j2_2.b on a second q_2.
 */
package app.delivery4;

import h0.j2_2;
import h0.q_2;

public final class SlotApplier {
    public static void applyBothSlots(int i, q_2 composer, V0.g_2.a_2.b composeIntSetter, q_2 composer2, V0.g_2.a_2.a composeSetReset) {
        j2_2.a(composer, i, composeIntSetter);
        j2_2.b(composer2, composeSetReset);
    }
}
