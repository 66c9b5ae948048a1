/*
 * Reports whether a list lacks Result.FailureResult.INSTANCE while stepping the shared stateIndex
 * and stateCounter modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class MarkerChecker {
    public static int stateIndex;
    public static int stateCounter = 1;

    // Returns 1 when the failure marker is absent from the list, otherwise 0.
    public static final int lacksMarker(List indicators) {
        int index = stateIndex;
        // (a & b) + (a | b) equals a + b, so stateCounter becomes stateIndex + 23 mod 128; from 0
        // it is 23.
        stateCounter = ((index & 0x17) + (index | 0x17)) % 128;
        boolean contains = indicators.contains(Result.FailureResult.INSTANCE);
        int lacks = 0;
        if (contains) {
            int counter = stateCounter;
            // From stateIndex 0 this gives stateIndex 90 and next 131, which is odd, so nothing is
            // thrown and 0 is returned.
            int next = (stateIndex = ((counter & 0x43) + (counter | 0x43)) % 128) + 41;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } else {
            // From stateIndex 0 this is 23 + 59 = 82, which is even, so no ArithmeticException is
            // thrown and lacks becomes 1.
            int next = stateCounter + 59;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 28 / 0;
            }
            lacks = 1;
        }
        int counter = stateCounter;
        stateIndex = ((counter & 0x17) + (counter | 0x17)) % 128;
        return lacks;
    }
}
