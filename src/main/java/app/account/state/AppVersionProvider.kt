/*
 * Reads this app's versionName from the package manager. It returns an empty string when the name
 * is null or any exception is thrown, and logs the exception.
 */
package app.account.state

import app.di2.BaseApplication
import logging.Logger

class AppVersionProvider(
    private val context: BaseApplication,
) : AppVersionSource {

    override operator fun invoke(): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, /* flags = */ 0)
            return packageInfo.versionName ?: ""
        } catch (e: Exception) {
            Logger.d(e, "Failed to get app version")
            return ""
        }
    }

}
