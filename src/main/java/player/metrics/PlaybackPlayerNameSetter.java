/*
 * Sets a fixed player name string on a PlaybackMetrics builder and returns the builder for
 * chaining.
 */
package player.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackPlayerNameSetter {
    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }
}
