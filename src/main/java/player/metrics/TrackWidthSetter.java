/*
 * Sets the width on a TrackChangeEvent builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackWidthSetter {
    public static void setWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }
}
