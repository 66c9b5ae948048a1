/*
 * Captures the arguments for WalletSheetKt.ActionRow: a string, a long, an int, a callback, a
 * modifier, an m0_2 value and an int of flags. On each invoke it calls ActionRow with them and the
 * composer.
 */
package app.wallet.sheet;

import C0.m0_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class WalletStatefulLambda implements Function2 {

    public final String query;

    public final long amount;

    public final int mode;

    public final Function0 onEvent;

    public final l_2 ownerState;

    public final m0_2 config;

    public final int flags;

    public WalletStatefulLambda(String str, long j, int i, Function0 function0, l_2 modifier, m0_2 color, int i2) {
        this.query = str;
        this.amount = j;
        this.mode = i;
        this.onEvent = function0;
        this.ownerState = modifier;
        this.config = color;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets the lowest bit. Flags 6 give 7, and flags 7 stay 7.
        WalletSheetKt.ActionRow(this.query, this.amount, this.mode, this.onEvent, this.ownerState, this.config, composer, l1_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
