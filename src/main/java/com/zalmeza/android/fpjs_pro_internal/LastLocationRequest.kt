package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.internal.location.zzbi

internal class LastLocationRequest(private val locationClient: zzbi) : (onResult: Callback2<Location>) -> Unit {

    override fun invoke(onResult: Callback2<Location>) {
        requestLastLocation(onResult)
    }

    fun requestLastLocation(onResult: Callback2<Location>) {
        // A successful task result goes through the adapter to onResult; any task failure goes
        // straight to onFailure.
        locationClient
            .getLastLocation()
            .addOnSuccessListener(
                LocationCallbackAdapter(onResult)
            )
            .addOnFailureListener(onResult::onFailure)
    }

    class LocationCallbackAdapter(private val callback: Callback2<Location>) : (Location) -> Unit {
        override fun invoke(location: Location) {
            callback.onResult(location)
        }
    }
}
