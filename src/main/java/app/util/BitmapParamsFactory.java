/*
 * Static helper that returns a freshly constructed MediaMetadataRetriever.BitmapParams with
 * default settings on every call.
 */
package app.util;

import android.media.MediaMetadataRetriever;

/**
 * Creates new {@link MediaMetadataRetriever.BitmapParams} instances.
 */
public final class BitmapParamsFactory {
    public static MediaMetadataRetriever.BitmapParams create() {
        return new MediaMetadataRetriever.BitmapParams();
    }
}
