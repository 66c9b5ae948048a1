/*
 * Declares one operation for handing over the app's launch arguments.
 */
package app.launcharguments

interface LaunchArgumentsRepository {
    fun saveLaunchArguments(launchArguments: LinkedHashMap<*, *>)
}
