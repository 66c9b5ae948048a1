/*
 * Chooses the opacity result reported to Android's ImageDecoder for each decoded image. It reads
 * the current mode from the supplied ModeSource on every onPostProcess call, so a change in mode
 * affects later decodes.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PostProcessor;

import kotlin.NoWhenBranchMatchedException;

import p6.ModeSource;
import p6.PostProcessMode;

public final class CanvasPostProcessor implements PostProcessor {
    public final ModeSource modeSource;

    public CanvasPostProcessor(ModeSource modeSource) {
        this.modeSource = modeSource;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        PostProcessMode mode = this.modeSource.currentMode();
        // A return of 0 equals PixelFormat.UNKNOWN, meaning opacity is unchanged. The other two
        // results report the output as translucent or as opaque.
        switch (mode) {
            case UNCHANGED:   return 0;
            case TRANSLUCENT: return PixelFormat.TRANSLUCENT;
            case OPAQUE:      return PixelFormat.OPAQUE;
        }
        // This line is reached only for a mode constant not listed above. A null mode throws
        // NullPointerException at the switch instead.
        throw new NoWhenBranchMatchedException();
    }
}
