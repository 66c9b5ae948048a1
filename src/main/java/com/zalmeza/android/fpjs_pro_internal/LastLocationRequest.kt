/*
 * Asks the fused location client for its last known location and hands the outcome to one of two
 * callback styles. Callback2 callers get the location through an adapter, or the failure through
 * onFailure. ResultCallback callers get the location through LocationCallback, or null when the
 * request fails.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

internal class LastLocationRequest(private val locationClient: FusedLocationProviderClient) : (onResult: Callback2<Location>) -> Unit {

    override fun invoke(onResult: Callback2<Location>) {
        requestLastLocation(onResult)
    }

    fun requestLastLocation(onResult: Callback2<Location>) {
        // A successful task may still carry a null location, and the adapter passes it through
        // unchanged.
        locationClient
            .getLastLocation()
            .addOnSuccessListener(
                LocationCallbackAdapter(onResult)
            )
            .addOnFailureListener(onResult::onFailure)
    }

    operator fun invoke(callback: ResultCallback<Location>) {
        requestLastLocation(callback)
    }

    fun requestLastLocation(callback: ResultCallback<Location>) {
        val onSuccess: (Location?) -> Unit = LocationCallback(callback)
        locationClient.lastLocation
            .addOnSuccessListener(onSuccess)
            // A failed request is reported as a missing location.
            .addOnFailureListener { callback.success(null) }
    }

    class LocationCallbackAdapter(private val callback: Callback2<Location>) : (Location?) -> Unit {
        override fun invoke(location: Location?) {
            callback.onResult(location)
        }
    }
}
