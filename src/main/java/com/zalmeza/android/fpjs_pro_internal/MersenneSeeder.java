package com.zalmeza.android.fpjs_pro_internal;

public final class MersenneSeeder {
    // Builds a four-word state from a 64-bit seed using the Mersenne Twister initialisation step.
    public static long[] expandSeed(int high, int low) {
        long[] state = new long[4];
        // Masking with 0xffffffffL stops sign extension, so low fills bits 0-31 and high fills
        // bits 32-63.
        state[0] = low & 0xffffffffL | (high & 0xffffffffL) << 32;
        for (int index = 1; index < 4; index++) {
            long previous = state[index - 1];
            // Products wrap modulo 2^64, and the signed >> shifts in the sign bit.
            state[index] = (previous ^ previous >> 30) * 1812433253L + index;
        }
        return state;
    }
}
