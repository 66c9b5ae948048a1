/*
 * A two-argument callback that calls AgeVerificationKt.AgeVerificationSheet again with the values
 * captured at construction. Its first argument is passed on as q_2, and the flag argument is
 * derived from the stored flags.
 */
package app.agecheck;

import app.checkout2.VerifyButtonParams;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ButtonRowUpdate implements Function2 {
    public final VerifyButtonParams first;
    public final String label;
    public final String subtitle;
    public final VerifyButtonParams second;
    public final l_2 theme;
    public final int flags;
    public final boolean enabled;
    public final int count;
    public final int changedFlags;

    /**
     * Parameters arrive in a different order than the fields are declared: i becomes count, i2
     * becomes flags and i3 becomes changedFlags.
     */
    public ButtonRowUpdate(VerifyButtonParams verifyButtonParams, String str, String str2, l_2 modifier2, int i, VerifyButtonParams verifyButtonParams2, boolean z, int i2, int i3) {
        this.first = verifyButtonParams;
        this.label = str;
        this.subtitle = str2;
        this.theme = modifier2;
        this.count = i;
        this.second = verifyButtonParams2;
        this.enabled = z;
        this.flags = i2;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast that follows only checks that the second argument is an Integer, throwing
        // otherwise or on null. Its value is not used.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets bit 0 before l1_2.a: flags 6 becomes 7, and flags 7 stays 7.
        int i = this.flags | 1;
        int updateChangedFlags = l1_2.a(i);
        // changedFlags is forwarded unchanged as the last argument.
        AgeVerificationKt.AgeVerificationSheet(this.first, this.label, this.subtitle, this.theme, this.count, this.second, this.enabled, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
