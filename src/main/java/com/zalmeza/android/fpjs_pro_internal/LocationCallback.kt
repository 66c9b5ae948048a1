/*
 * Adapts a ResultCallback into a function that reports every received Location, including null, as
 * a success.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal class LocationCallback(
    private val callback: ResultCallback<Location>,
) : Function1<Location?, Unit> {

    override fun invoke(p1: Location?) {
        onLocation(p1)
    }

    fun onLocation(location: Location?) {
        callback.success(location)
    }
}
