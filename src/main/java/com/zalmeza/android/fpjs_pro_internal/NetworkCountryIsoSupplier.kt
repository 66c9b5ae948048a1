/*
 * Returns the network country ISO code from the telephony manager, throwing if either the manager
 * or the value is null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class NetworkCountryIsoSupplier(
    private val services: DeviceServices
) : () -> String {

    override fun invoke() = resolveNetworkCountryIso()

    fun resolveNetworkCountryIso(): String {
        val manager = services.telephonyManager!!
        return manager.networkCountryIso!!
    }
}
