/*
 * Returns the SIM country ISO code from the telephony manager; a null manager or a null value
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimCountryIsoSupplier(
    private val services: DeviceServices
) : () -> String {

    override fun invoke() = resolveSimCountryIso()

    fun resolveSimCountryIso(): String {
        val manager = services.telephonyManager!!
        return manager.simCountryIso!!
    }
}
