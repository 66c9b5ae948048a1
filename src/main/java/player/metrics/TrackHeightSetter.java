/*
 * Sets the height on a TrackChangeEvent builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackHeightSetter {
    public static void setHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}
