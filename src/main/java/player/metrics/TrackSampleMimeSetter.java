/*
 * Sets the sample MIME type on a TrackChangeEvent builder and discards the builder it returns.
 */
package player.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackSampleMimeSetter {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}
