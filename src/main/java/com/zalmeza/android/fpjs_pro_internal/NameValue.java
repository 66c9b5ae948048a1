/*
 * Outcome2 variant holding a name string, which getValue returns after three parity checks on two
 * shared static counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class NameValue extends Outcome2 {
    // Control-flow counters; their parity decides the trap branches below.
    public static int primaryFlowState;
    public static int secondaryFlowState;
    @NotNull
    public final String name;

    static {
        // warmUp and setUp have empty bodies, so the class starts with primary 0 and secondary 1.
        warmUp();
        setUp();
        primaryFlowState = 0;
        secondaryFlowState = 1;
    }

    public NameValue(@NotNull String name) {
        super();
        this.name = name;
    }

    public static void setUp() {}

    public static void warmUp() {}

    @Override
    public final Object getValue() {
        // Starting from there, next is 2, which is even. getName computes 1 + 5 = 6, also even,
        // and sets primary to 10; back here, 10 + 0x65 = 111 is odd, so the name is returned. An
        // odd next at either of the first two checks throws NullPointerException, and an even
        // final sum divides by zero and throws ArithmeticException.
        int next = secondaryFlowState + 1;
        NameValue.primaryFlowState = next % 128;
        if (next % 2 != 0) {
            getName();
            throw null;
        }
        String result = getName();
        int state = NameValue.primaryFlowState;
        int following = (state ^ 0x65) + ((state & 0x65) << 1);
        secondaryFlowState = following % 128;
        if (following % 2 == 0) {
            int trap = 44 / 0;
        }
        return result;
    }

    @NotNull
    public final String getName() {
        int state = NameValue.secondaryFlowState;
        int next = (state ^ 5) + ((state & 5) << 1);
        primaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        state += 9;
        primaryFlowState = state % 128;
        return name;
    }
}
