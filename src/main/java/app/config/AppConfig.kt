package app.config

import android.content.Context

/**
 * The installed app's version, as the update check and the mobile config request send it.
 */
class AppConfig(context: Context) {
    val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    val appVersion: String get() = versionName
}
