/*
 * Outcome2 variant holding an int, which getValue returns boxed as an Integer after parity checks
 * on two shared static counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class IntValue extends Outcome2 {
    // Control-flow counters; their parity decides the trap branches below.
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    public final int value;

    public IntValue(int value) {
        super();
        this.value = value;
    }

    @Override
    public final Object getValue() {
        // Starting from state 1, next is 40, which is even, so getBoxedValue runs and computes 40
        // + 0x15 = 61; that is odd, so the value is returned. An odd next here, or an even one
        // inside getBoxedValue, throws NullPointerException.
        int next = secondaryFlowState + 39;
        primaryFlowState = next % 128;
        if (next % 2 != 0) {
            getBoxedValue();
            throw null;
        }
        return getBoxedValue();
    }

    @NotNull
    public final Integer getBoxedValue() {
        int state = IntValue.primaryFlowState;
        int next = ((state | 0x15) << 1) - (state ^ 0x15);
        secondaryFlowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }
}
