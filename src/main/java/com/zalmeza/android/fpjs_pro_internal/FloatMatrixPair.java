/*
 * Pairs two lists of float rows; both getters read the static guardCounter, and only getSecond
 * advances it.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FloatMatrixPair {
    public static int guardCounter;
    @NotNull
    public final List<List<Float>> first;
    @NotNull
    public final List<List<Float>> second;

    public FloatMatrixPair(@NotNull List<? extends List<Float>> first, @NotNull List<? extends List<Float>> second) {
        this.first = (List<List<Float>>) (List) first;
        this.second = (List<List<Float>>) (List) second;
    }

    @NotNull
    public final List<List<Float>> getFirst() {
        int counter = guardCounter;
        // The expression equals counter + 7, so parity is even exactly when guardCounter is odd;
        // from 0 it is 7, odd, and the list is returned.
        int parity = ((counter ^ 7) + ((counter & 7) << 1)) % 2;
        List<List<Float>> first = this.first;
        if (parity == 0) {
            int trap = 6 / 0;
        }
        return first;
    }

    @NotNull
    public final List<List<Float>> getSecond() {
        int counter = guardCounter;
        // Equals counter + 125; from 0 this gives 125, reduced 125, after 240 and a new
        // guardCounter of 112, with neither exception raised.
        int next = ((counter | 0x7d) << 1) - (counter ^ 0x7d);
        int reduced = next % 128;
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
        int after = (reduced & 0x73) + (reduced | 0x73);
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return second;
    }
}
