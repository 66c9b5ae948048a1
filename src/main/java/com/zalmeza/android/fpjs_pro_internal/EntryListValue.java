/*
 * Holds a list of key-value entries as an Outcome2 result and returns that list from getValue,
 * advancing the static flowCounter on each read.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EntryListValue extends Outcome2 {
    public static int flowCounter;
    @NotNull
    public final List<KeyValue> entries;

    public EntryListValue(@NotNull List<KeyValue> list) {
        super();
        this.entries = list;
    }

    @Override
    public final Object getValue() {
        int sum = flowCounter + 25;
        int reduced = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        // (a ^ b) + ((a & b) << 1) equals a + b, so flowCounter becomes (reduced + 85) % 128.
        int next = (reduced ^ 0x55) + ((reduced & 0x55) << 1);
        // The counter stays in 0..127. For example, reduced 10 gives next 95, so flowCounter
        // becomes 95.
        flowCounter = next % 128;
        int parity = next % 2;
        List<KeyValue> entries = this.entries;
        if (parity != 0) {
            int v4 = 83 / 0;
        }
        return entries;
    }
}
