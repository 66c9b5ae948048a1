/*
 * Builds one shared OkHttpClient and a BitmapCache sized as a fraction of the app's heap limit in
 * megabytes, converted to bytes. If reading the memory class throws, a fixed byte count is used
 * instead.
 */
package app.cache2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.OkHttpClient

class AppDependencies(context: Context) {
    val httpClient: OkHttpClient = OkHttpClient()

    val cache: BitmapCache = run {
        val numBytes = try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val perApp = if (manager.isLowRamDevice) .15 else .2
            // The large heap limit applies only when the manifest requests it. Example: a low-RAM
            // device with memoryClass 192 gives 0.15 × 192 × 1048576 = 30198988.8, truncated to
            // 30198988.
            val memClass = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0)
                manager.largeMemoryClass else manager.memoryClass
            (perApp * memClass * 1024 * 1024).toInt()
        } catch (e: Exception) {
            // Fallback size when the memory class can't be read
            53687091
        }
        BitmapCache(numBytes)
    }

}
