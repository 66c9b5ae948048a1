/*
 * Reads last-known locations from the fused location client and from each LocationManager
 * provider. It turns each valid fix into a LabeledTimestamp whose timestamp is the fix's age in
 * milliseconds. Every platform call runs through setPivotYN16904, and a failed result is replaced
 * through getOrDefault with null, an empty list or zero.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationServices

internal class LocationFetcher(
    private val context: Context,
    private val locationManager: LocationManager?,
) {

    @SuppressLint("MissingPermission")
    fun getLastLocation(): LabeledTimestamp? {
        val mostRecentResult = setPivotYN16904 {
            val request = LastLocationRequest(LocationServices.getFusedLocationProviderClient(context))
            val callback = BlockingResultCallback<Location>()
            request.invoke(callback)
            callback.await()
        }.getOrDefault(null)

        return mostRecentResult
            .toLabeledTimestamp(StringTable.Labels.instance.value())
    }

    // Keeps only locations that pass the validity check; the timestamp is the location's age in milliseconds.
    private fun Location?.toLabeledTimestamp(
        label: String,
    ): LabeledTimestamp? {
        if (this == null || !isValidLocation(this)) return null
        return LabeledTimestamp(
            label = label,
            timestamp = setPivotYN16904(block = LocationAge(this)).getOrDefault(0L),
        )
    }

    @SuppressLint("MissingPermission")
    fun getLocationProvidersLocation(): List<LabeledTimestamp> {
        // A null LocationManager yields no providers, and getProviders(false) includes disabled
        // ones. Providers whose lookup fails or returns an invalid fix are dropped by mapNotNull,
        // and each kept entry is labelled with its provider name.
        return setPivotYN16904 { locationManager?.getProviders(false).orEmpty() }
            .getOrDefault(emptyList())
            .mapNotNull { provider ->
                setPivotYN16904 { locationManager?.getLastKnownLocation(provider) }
                    .getOrDefault(null)
                    .toLabeledTimestamp(provider)
            }
    }

    private companion object
}
