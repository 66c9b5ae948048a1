/*
 * Reads a location through the fused location client and turns it into a LocationResult2, together
 * with the current shared provider value and the configured priority. The Android context comes
 * from LocationSource.dispatch, whose result is cast to ContextHolder. LastLocationCall writes
 * into a ResultHolder, which is then read back in the same call, and a checkpoint runs before the
 * result is built.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import com.google.android.gms.location.LocationServices

internal class LocationFetcher3(
    private val locationSource: LocationSource,
    private val priority: Int
): (SafeWithTimeoutProContext) -> LocationResult2? {

    override fun invoke(context: SafeWithTimeoutProContext): LocationResult2? {
        val first = NoiseSource.next()
        val second = NoiseSource.next()
        // Resolves the holder of the context used for the location client
        val holderContext = (LocationSource.dispatch(
            arrayOf<Any?>(locationSource),
            first,
            NoiseSource.next(),
            -511601479,
            NoiseSource.next(),
            511601479,
            second,
        ) as ContextHolder).context
        val client = LocationServices.getFusedLocationProviderClient(holderContext)
        val call = LastLocationCall(client)
        val holder = ResultHolder<Location>()
        call.invoke(holder)
        // The cast allows null, and a null location is passed unchanged to buildResult.
        val location = holder.get() as Location?
        SafeWithTimeoutProContext.checkpoint()
        return LocationSource.buildResult(locationSource, location, Providers.Shared.instance.current(), priority)
    }
}
