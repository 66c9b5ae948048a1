/*
 * Sets the channel count on a TrackChangeEvent builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChannelCountSetter {
    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }
}
