/*
 * Applies the LightStatusBarListener window setup as a composition effect.
 */
package app.agecheck

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun applyLightStatusBar(lightIcons: Boolean) {
    val context = LocalContext.current
    // If the context is not an Activity, nothing is applied.
    val activity = context as? Activity ?: return

    // The effect runs when the composable enters composition and again whenever a key differs from
    // the previous composition.
    DisposableEffect(lightIcons, LightStatusBarListener(activity, lightIcons))
}
