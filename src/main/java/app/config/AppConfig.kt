package app.config

import android.content.Context

/**
 * The installed app's version, as the update check and the mobile config request send it.
 */
class AppConfig(context: Context) {
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    val versionName: String = packageInfo.versionName.orEmpty()

    /**
     * The version code, sent as the mobile config's os_version.
     */
    val appVersion: Int = packageInfo.longVersionCode.toInt()
}
