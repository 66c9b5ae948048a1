/*
 * Outcome2 variant holding text, which getValue returns after a parity check on one shared static
 * counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringValue extends Outcome2 {
    // Control-flow counter; its parity decides the trap branch below.
    public static int flowState = 1;
    @NotNull
    public final String text;

    public StringValue(@NotNull String text) {
        super();
        this.text = text;
    }

    @Override
    public final Object getValue() {
        // Starting from flowState 1, state is 76 and 76 + 0x43 = 143 is odd, so no division by
        // zero occurs, and flowState ends at (76 + 0x3f) % 128 = 11.
        int state = (flowState + 75) % 128;
        int next = ((state | 0x43) << 1) - (state ^ 0x43);
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 63 / 0;
        }
        flowState = ((state ^ 0x3f) + ((state & 0x3f) << 1)) % 128;
        return text;
    }
}
