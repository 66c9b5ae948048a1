/*
 * Splits bounded non-negative BigIntegers into int words; the label and hint getters return null.
 */
package util.codec;

import java.math.BigInteger;

public abstract class BigIntCodec {
    // Splits a non-negative value into 32-bit words, lowest word first.
    public static int[] toIntArray(BigInteger integer, int bitLimit) {
        // Negative values, or values longer than bitLimit bits, throw IllegalArgumentException.
        if (integer.signum() < 0 || integer.bitLength() > bitLimit) {
            throw new IllegalArgumentException();
        }
        // Rounds bitLimit up to whole 32-bit words: a limit of 33 gives (33 + 31) >> 5 = 2.
        var result = new int[(bitLimit + Integer.SIZE - 1) >> 5];
        for (int i = 0; i < result.length; i++) {
            result[i] = integer.intValue();
            integer = integer.shiftRight(Integer.SIZE);
        }
        return result;
    }

    public String getLabel() {
        return null;
    }
    public String getHint() { return null; }

}
