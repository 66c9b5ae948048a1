/*
 * Checks whether the latest Android SDK version named in the loaded configuration is newer than
 * the hard-coded current one and, if so, logs an update recommendation at error level. The
 * container is held through a weak-reference delegate, so a check after it is gone does nothing.
 */
package com.selviren.mobile.sdk.core.natives.version

import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.io.configuration.model.config.Version
import com.selviren.mobile.sdk.core.log.e
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class SDKVersionControllerImpl(dependencyContainer: DependencyContainer) : SDKVersionController {
    private val dependencyContainer: DependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    private fun logUpdateRecommendation(latestVersion: Version, currentVersion: Version) {
        e(this, "Please consider updating the Klarna In-App SDK to v" + latestVersion + ". Current version: v" + currentVersion + ".")
    }

    override fun checkForUpdates() {
        try {
            // Any null link in this chain skips the check, and any exception is swallowed by the
            // catch below.
            dependencyContainer?.coreAssetsController?.configFile?.configuration?.sdkVersions?.android?.let { android ->
                val currentVersion = Version.parse("2.7.0")
                val latestVersion = Version.parse(android.versionName)
                // Logs only when both strings parse and the latest compares strictly greater.
                if (currentVersion != null && latestVersion != null && latestVersion > currentVersion) {
                    logUpdateRecommendation(latestVersion, currentVersion)
                }
            }
        } catch (throwable: Throwable) {
        }
    }
}
