package app.display.brightness

import android.database.ContentObserver
import android.os.Handler
import kotlin.math.roundToInt

/**
 * Receives the main-looper handler from BrightnessMonitor, so onChange always runs on the main
 * thread.
 */
internal class BrightnessObserver(
    private val monitor: BrightnessMonitor,
    handler: Handler,
) : ContentObserver(handler) {

    /**
     * Re-reads the whole setting on each change. An unreadable value keeps the previous
     * displayInfo. Example: 128 gives 0.5.
     */
    override fun onChange(selfChange: Boolean) {
        // Int.MIN_VALUE means the setting could not be read; the 0..255 value is scaled to 0..1 with one decimal
        monitor.reader
            .readBrightness()
            .takeIf { it != Int.MIN_VALUE }
            ?.let { brightness -> monitor.displayInfo = DisplayInfo(screenBrightness = ((brightness / 255f) * 10).roundToInt() / 10f) }
    }
}
