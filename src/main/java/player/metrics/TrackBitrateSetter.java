/*
 * Sets the bitrate on a TrackChangeEvent builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackBitrateSetter {
    public static void setBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }
}
