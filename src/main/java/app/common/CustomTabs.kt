package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.AttrRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

// Resolves a color attribute against the dialog style; white (-1) doubles as the "not set" marker
fun Context.resolveThemeColor(@AttrRes attr: Int): Int? {
    val tint = obtainStyledAttributes(R.style.PaymentDialog, intArrayOf(attr))
    // Opaque white in the theme cannot be told apart from unset, so it also yields null.
    val color = tint.getColor(0, 0xffffffff.toInt())
        .takeIf { it != 0xffffffff.toInt() }
    // Release the TypedArray only after the color has been read.
    tint.recycle()
    return color
}

fun openCustomTab(context: Context, uri: Uri): Boolean {
    return try {
        CustomTabsIntent.Builder().apply {
            // Show the page title
            setShowTitle(true)

            // Try to extract colors from the current theme
            val colorToolbar = context.resolveThemeColor(R.attr.colorSurface)
                ?.let { it or 0xff000000.toInt() }
            // Foreground colors keep their own alpha; only the backgrounds are forced opaque by
            // OR-ing 0xff000000.
            val colorToolbarForeground = context.resolveThemeColor(R.attr.colorOnSurface)
            val colorNavigationBar = context.resolveThemeColor(R.attr.colorSecondary)
                ?.let { it or 0xff000000.toInt() }
            val colorNavigationBarDivider = context.resolveThemeColor(R.attr.colorOnSecondary)

            // Apply colorToolbar (and make it opaque)
            val colors = CustomTabColorSchemeParams.Builder()
            colorToolbar?.let { colors.setToolbarColor(it) }

            // Apply colorOnSurface as the secondary toolbar color
            colorToolbarForeground?.let { colors.setSecondaryToolbarColor(it) }

            // Apply colorNavigationBar (and make it opaque)
            colorNavigationBar?.let { colors.setNavigationBarColor(it) }

            // Apply colorOnSecondary as the navigation bar divider color
            colorNavigationBarDivider?.let { colors.setNavigationBarDividerColor(it) }
            setDefaultColorSchemeParams(colors.build())
        }.build().apply {
            intent.data = uri
            // Throws ActivityNotFoundException when nothing can handle the intent, which is
            // reported as false.
            context.startActivity(intent, startAnimationBundle)
        }
        // True means the tab was launched, not that the page loaded.
        true
    } catch (ignore: ActivityNotFoundException) {
        false
    }
}
