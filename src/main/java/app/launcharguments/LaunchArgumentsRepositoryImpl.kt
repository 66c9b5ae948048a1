/*
 * Logs each launch-argument map it receives and keeps the latest one in a lateinit field, which
 * throws if read before any save.
 */
package app.launcharguments

import android.util.Log

class LaunchArgumentsRepositoryImpl: LaunchArgumentsRepository {
    lateinit var launchArguments: Any

    override fun saveLaunchArguments(launchArguments: LinkedHashMap<*, *>) {
        Log.d("LaunchArgumentsRepositoryImpl", "saveLaunchArguments: $launchArguments")
        this.launchArguments = launchArguments
    }
}
