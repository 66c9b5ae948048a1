/*
 * Sets a fixed player version string on a PlaybackMetrics builder and returns the builder for
 * chaining.
 */
package player.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackPlayerVersionSetter {
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.10.0");
    }
}
