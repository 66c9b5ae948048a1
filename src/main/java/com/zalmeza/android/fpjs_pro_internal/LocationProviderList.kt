/*
 * Lists every location provider name known to the owner's location manager, as a new mutable list.
 * It runs as a function of the timed context, although the listing never reads that context.
 * invoke and listProviders step the shared companion counters modulo 128 on the way.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import kotlin.jvm.functions.Function1

internal class LocationProviderList(
    val owner: LocationFetcher
) : Function1<SafeWithTimeoutProContext, List<String>> {

    override operator fun invoke(p1: SafeWithTimeoutProContext): List<String> {
        tempState = (stateCounter + 45) % 128
        return listProviders(p1).also {
            stateCounter = (tempState + 83) % 128
        }
    }

    fun listProviders(context: SafeWithTimeoutProContext): List<String> {
        tempState = (stateCounter + 99) % 128
        // Throws NullPointerException if the manager or its provider list is null; the copy lets
        // callers change the list without touching the manager's list.
        return owner.locationManager!!.allProviders!!.toMutableList().also {
            tempState = (stateCounter + 69) % 128
        }
    }

    companion object {
        @JvmField
        var tempState = 0

        @JvmField
        var stateCounter = 1
    }
}
