package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.internal.location.zzbi

/**
 * Calling this object starts one current-location request and reports its outcome through the
 * callback.
 */
internal class LocationRequester(
    private val api: zzbi,
    private val request: ip.d_2
) :
    (Callback2<Location>) -> Unit {
    override fun invoke(callback: Callback2<Location>) {
        runStateMachine(callback)
    }

    private fun runStateMachine(callback: Callback2<Location>) {
        requestLocation(callback)
    }

    fun requestLocation(
        callback: Callback2<Location>
    ) {
        // Only one of the two listeners runs for a given request.
        api.getCurrentLocation(request, null)
            .addOnSuccessListener { callback.onResult(it) }
            // A failed request is reported as a missing location.
            .addOnFailureListener { callback.onResult(null) }
    }
}
