package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

internal class LastLocationRequest(
    private val api: FusedLocationProviderClient,
) : Function1<ResultCallback<Location>, Unit> {

    override fun invoke(p1: ResultCallback<Location>) {
        requestLastLocation(p1)
    }

    fun requestLastLocation(callback: ResultCallback<Location>) {
        val onSuccess: (Location?) -> Unit = LocationCallback(callback)
        // lastLocation can succeed with null. With the failure listener below, the callback gets a
        // value on success or failure, and null covers both.
        api.lastLocation
            .addOnSuccessListener(onSuccess)
            // A failed request is reported as a missing location.
            .addOnFailureListener { callback.success(null) }
    }
}
