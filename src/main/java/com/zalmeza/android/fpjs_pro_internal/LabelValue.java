/*
 * Outcome2 variant holding a label string, which getValue returns after two parity checks on
 * shared static counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class LabelValue extends Outcome2 {
    // Control-flow counters; their parity decides the trap branches below.
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    @NotNull
    public final String label;

    public LabelValue(@NotNull String label) {
        super();
        this.label = label;
    }

    @Override
    public final Object getValue() {
        // Starting from primary 0, next is 13, which is odd, so computeLabel runs with 13 + 0x53 =
        // 96; that is even, so the label is returned. The opposite parities throw
        // NullPointerException.
        int next = primaryFlowState + 13;
        secondaryFlowState = next % 128;
        if (next % 2 == 0) {
            computeLabel();
            throw null;
        }
        return computeLabel();
    }

    @NotNull
    public final String computeLabel() {
        int state = LabelValue.secondaryFlowState;
        int next = (state ^ 0x53) + ((state & 0x53) << 1);
        primaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return label;
    }
}
