package app.locale

import android.content.Context
import java.util.Locale

/**
 * The device's first configured locale.
 */
class DeviceLocale(private val context: Context) {
    fun currentLocale(): Locale = context.resources.configuration.locales[0]
}
