package app.update

import logging.Logger

/**
 * Returns true if this version is below the [version] version.
 *
 * @param version The version to compare against, e.g. "1.0.0"
 * @return true if this version is below the other version, false otherwise
 */
fun String.isVersionBelow(version: String): Boolean {
    try {
        // Fewer than three parts, such as "1.2", or a non-numeric part, such as "3-beta", throws
        // and returns false. Parts beyond the third are ignored.
        val (major, minor, patch) = this.split(".").map { it.toInt() }
        val (otherMajor, otherMinor, otherPatch) = version.split(".").map { it.toInt() }
        // Parts compare as numbers, so 1.10.0 is not below 1.9.0.
        return when {
            major < otherMajor -> true
            major > otherMajor -> false
            minor < otherMinor -> true
            minor > otherMinor -> false
            patch < otherPatch -> true
            patch > otherPatch -> false
            else -> false // Versions are equal
        }
    } catch (e: Exception) {
        Logger.shared.warn("Can't parse currentVersion: %s, compared version: %s", this, version)
        return false
    }
}
