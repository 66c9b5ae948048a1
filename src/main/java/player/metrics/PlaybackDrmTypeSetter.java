/*
 * Sets the DRM type on a PlaybackMetrics builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackDrmTypeSetter {
    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }
}
