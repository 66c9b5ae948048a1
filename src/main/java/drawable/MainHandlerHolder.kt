/*
 * Keeps a lazily created Handler on the main Looper for drawable frame scheduling, and a helper
 * that turns a drawable's intrinsic dimensions into a Compose Size.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import kotlin.LazyThreadSafetyMode

internal val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

// Unspecified when the drawable reports no intrinsic width or height
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        // For example, 24 by 16 becomes Size(24f, 16f), while a negative width or height makes the
        // whole size Unspecified.
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
