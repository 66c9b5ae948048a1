/*
 * Combines a start index with an offset from the progress callback into a float position,
 * returning 0 when the whole part of that position has no following index below count.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {

    public final int start;

    public final Function0 progress;

    public final int count;

    public ProgressFraction(int start, int count, Function0 progress) {
        this.start = start;
        this.progress = progress;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        final Number raw = (Number) this.progress.invoke();
        float offset = raw.floatValue();
        final float combined = start + offset;
        final float last = count - 1;
        float resolved = combined;
        // Keep the position just below the last index so a following item still exists.
        if (resolved == last) {
            resolved = last - 0.0001F;
        }
        // With start 3 and count 5, offset 1.0 makes combined equal last 4, which drops to 3.9999
        // for base 3 and a result of about 3.9999; offset 1.5 gives base 4, and 5 > 4 returns 0.
        // With count 1, any position returns 0.
        final int base = (int) resolved;
        final boolean missing = base + 1 > last;
        if (missing || base < 0) {
            return Float.valueOf(0.0F);
        }
        final float fraction = resolved % 1;
        final float value = base + fraction;
        return Float.valueOf(value);
    }

}
