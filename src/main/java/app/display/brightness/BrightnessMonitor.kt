/*
 * Exposes the system screen brightness as a BrightnessState. Construction registers a main-looper
 * content observer on the setting and seeds displayInfo from the reader; after that, the observer
 * replaces displayInfo on each change. For example, a raw 128 becomes 0.5.
 */
package app.display.brightness

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.metrics.BrightnessState
import app.metrics.StateHolder
import kotlin.math.roundToInt
import telemetry2.InternalLogger

internal class BrightnessMonitor(
    applicationContext: Context,
    internalLogger: InternalLogger,
) : StateHolder {

    val reader: BrightnessReader = BrightnessReader(applicationContext, internalLogger)

    private val contentResolver: ContentResolver = applicationContext.contentResolver
    private val observer = BrightnessObserver(this, Handler(Looper.getMainLooper()))

    /**
     * Volatile so that values written from the observer's main-thread callback are visible to
     * getState callers on other threads.
     */
    @Volatile
    var displayInfo: DisplayInfo = DisplayInfo()

    init {
        Settings.System.getUriFor("screen_brightness")
            ?.let { contentResolver.registerContentObserver(it, false, observer) }
        // Int.MIN_VALUE means the setting could not be read; the 0..255 value is scaled to 0..1 with one decimal
        reader.readBrightness()
            .takeIf { it != Int.MIN_VALUE }
            ?.let { brightness -> displayInfo = DisplayInfo(((brightness / 255f) * 10).roundToInt() / 10f) }
    }

    /**
     * Stops further updates, but displayInfo keeps its last value and nothing registers the
     * observer again.
     */
    override fun reset() {
        contentResolver.unregisterContentObserver(observer)
    }

    override fun getState(): BrightnessState = displayInfo
}
