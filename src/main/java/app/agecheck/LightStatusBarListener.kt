/*
 * Makes the activity draw edge to edge under a transparent status bar and sets the status-bar icon
 * appearance. Because it is a function from DisposableEffectScope, it can be passed directly as a
 * DisposableEffect body.
 */
package app.agecheck

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class LightStatusBarListener(
    private val activity: Activity,
    private val lightIcons: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        val controller = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )

        // true requests the light status-bar appearance, which the system draws with dark icons.
        controller.isAppearanceLightStatusBars = lightIcons

        // Nothing is undone on dispose; the window keeps these settings until another call changes
        // them.
        return NoOpDisposable()
    }
}
