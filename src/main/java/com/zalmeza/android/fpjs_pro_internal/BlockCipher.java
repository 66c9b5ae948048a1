/*
 * Runs one 64-bit block, held as two 32-bit halves, through a Feistel network and writes the
 * halves swapped into out. For decryption the caller's key array is reversed in place and restored
 * afterwards, so it is altered while the call runs.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BlockCipher {
    public static void reverse(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int swapped = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = swapped;
        }
    }

    // Feistel block transform; decryption runs the same rounds over the reversed subkeys.
    public static void cryptBlock(int left, int right, boolean encrypt, int rounds, int[] key, int[][] sBox, int[] out) {
        if (!encrypt) {
            reverse(key);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ key[round];
            // Each index takes one byte of mixed, so every sBox row needs 256 entries.
            int partial = sBox[0][mixed >>> 24] + sBox[1][mixed >>> 16 & 0xff];
            left = right ^ (sBox[2][mixed >>> 8 & 0xff] ^ partial) + sBox[3][mixed & 0xff];
            round++;
            right = mixed;
        }
        int finalLeft = left ^ key[key.length - 2];
        int finalRight = right ^ key[key.length - 1];
        if (!encrypt) {
            reverse(key);
        }
        out[0] = finalRight;
        out[1] = finalLeft;
    }
}
