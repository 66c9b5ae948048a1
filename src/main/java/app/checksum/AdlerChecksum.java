/*
 * Computes the shifted Adler-32 by letting the superclass keep the standard sums, counting bytes
 * alongside, and removing the offset only when getValue is read.
 */
package app.checksum;

import java.nio.ByteBuffer;
import java.util.zip.Adler32;

/**
 * Adler-32 variant whose first sum starts at 0 instead of 1; the number of bytes
 * seen is tracked modulo 65521 to correct the second sum accordingly.
 */
public final class AdlerChecksum extends Adler32 {
    /**
     * Written only by the update overrides and reset; getValue subtracts it from the high half.
     */
    public volatile int sum2;

    @Override
    public long getValue() {
        int value = (int) super.getValue();
        int low = value & 65535;
        int lowShifted = low - 1;
        int adjustedLow = lowShifted % 65521;
        // Java's % keeps the dividend's sign, so a result like -1 is lifted back into 0..65520.
        if (lowShifted < 0) {
            adjustedLow += 65521;
        }
        int highShifted = (value >>> 16) - this.sum2;
        int adjustedHigh = highShifted % 65521;
        if (highShifted < 0) {
            adjustedHigh += 65521;
        }
        // Example: after the single byte 5 the superclass reports 0x00060006 and sum2 is 1, so
        // this returns 0x00050005.
        return ((adjustedHigh << 16) | adjustedLow) & 0xffffffffL;
    }

    @Override
    public void reset() {
        super.reset();
        this.sum2 = 0;
    }

    @Override
    public void update(int value) {
        super.update(value);
        this.sum2 = (int) (((this.sum2 + 1) % 65521) & 4294967295L);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        super.update(b, off, len);
        this.sum2 = (int) (((long) this.sum2 + len) % 65521L);
    }

    @Override
    public void update(byte[] b) {
        update(b, 0, b.length);
    }

    @Override
    public void update(ByteBuffer buf) {
        // Chunks go through update(byte[], int, int) so sum2 counts these bytes too.
        byte[] chunk = new byte[2048];
        while (true) {
            int count = Math.min(2048, buf.remaining());
            if (count <= 0) {
                return;
            }
            buf.get(chunk, 0, count);
            update(chunk, 0, count);
        }
    }
}
