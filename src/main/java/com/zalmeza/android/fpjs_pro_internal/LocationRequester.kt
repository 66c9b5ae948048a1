/*
 * Requests a single location fix and delivers it to a Callback2. requestLocation, also run when
 * the object is invoked, asks the platform LocationManager for one update matching fine,
 * high-power criteria. SingleLocationListener forwards that fix and then unregisters itself
 * through the same provider. requestCurrentLocation instead asks the given zzbi client and reports
 * the location, or null on failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.location.LocationListener
import com.google.android.gms.internal.location.zzbi

internal class LocationRequester(private val source: LocationManagerProvider) : (callback: Callback2<Location>) -> Unit {

    fun requestLocation(callback: Callback2<Location>) {
        // Both lateinit fields are set before the listener is registered, since onLocationChanged
        // reads both and would throw if either were unset.
        val listener = SingleLocationListener().apply {
            this.callback = callback
            this.context = source
        }

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            powerRequirement = Criteria.POWER_HIGH
            isCostAllowed = true
            isAltitudeRequired = true
            isBearingRequired = false
            isSpeedRequired = false
            horizontalAccuracy = Criteria.ACCURACY_HIGH
            verticalAccuracy = Criteria.ACCURACY_HIGH
        }

        // A null LocationManager from the provider throws here, before any update is requested.
        val locationManager: LocationManager = source.getLocationManager()!!

        // The listener's callbacks run on the main looper, whatever thread calls this.
        locationManager.requestSingleUpdate(criteria, listener, Looper.getMainLooper())
    }

    override fun invoke(callback: Callback2<Location>) {
        requestLocation(callback)
    }

    /**
     * Starts one current-location request through the fused client and reports its outcome
     * through the callback.
     */
    fun requestCurrentLocation(api: zzbi, request: ip.d_2, callback: Callback2<Location>) {
        api.getCurrentLocation(request, null)
            .addOnSuccessListener { callback.onResult(it) }
            // A failed request is reported as a missing location.
            .addOnFailureListener { callback.onResult(null) }
    }

    class SingleLocationListener : LocationListener {

        lateinit var callback: Callback2<Location>
        lateinit var context: LocationManagerProvider

        // Delivers the first fix, then stops listening.
        override fun onLocationChanged(location: Location) {
            callback.onResult(location)

            // The manager is fetched from the provider again rather than kept, so a null here
            // throws after the callback has already run.
            val googleLocationManager: LocationManager = context.getLocationManager()!!

            googleLocationManager.removeUpdates(this)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }
}
