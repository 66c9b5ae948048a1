/*
 * Calls AgeVerificationKt.AgeVerificationButtons again with two captured VerifyButtonParams and an
 * l_2 value. The flag argument is derived from the stored flags, and changedFlags is forwarded
 * unchanged.
 */
package app.agecheck;

import app.checkout2.VerifyButtonParams;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class PanelUpdate implements Function2 {
    public final VerifyButtonParams state;
    public final VerifyButtonParams content;
    public final l_2 theme;
    public final int flags;
    public final int changedFlags;

    /**
     * The l_2 value is the second constructor parameter but is stored in theme. The second
     * VerifyButtonParams becomes content, i becomes flags and i2 becomes changedFlags.
     */
    public PanelUpdate(VerifyButtonParams verifyButtonParams, l_2 modifier2, VerifyButtonParams verifyButtonParams2, int i, int i2) {
        this.state = verifyButtonParams;
        this.theme = modifier2;
        this.content = verifyButtonParams2;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 forces the low bit, so flags 4 gives 5.
        int updateChangedFlags = l1_2.a(this.flags | 1);
        // The derived flags come after the q_2 value, and changedFlags comes last.
        AgeVerificationKt.AgeVerificationButtons(this.state, this.theme, this.content, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
