/*
 * Maps the telephony manager's current data state to a DataConnectionState each time it is called.
 * invoke delegates to resolveDataState, so the class can be passed wherever a zero-argument
 * function is expected.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class DataStateSupplier(
    private val services: DeviceServices
) : () -> DataConnectionState {

    override fun invoke() = resolveDataState()

    fun resolveDataState(): DataConnectionState {
        // A missing telephony manager throws NullPointerException here. Any dataState code not
        // listed below reaches the else branch and throws a plain Exception rather than returning
        // a default.
        val manager = services.telephonyManager!!
        return when (manager.dataState) {
            TelephonyManager.DATA_UNKNOWN -> DataConnectionState.Unknown
            TelephonyManager.DATA_DISCONNECTED -> DataConnectionState.Disconnected
            TelephonyManager.DATA_CONNECTING -> DataConnectionState.Connecting
            TelephonyManager.DATA_CONNECTED -> DataConnectionState.Connected
            TelephonyManager.DATA_SUSPENDED -> DataConnectionState.Suspended
            TelephonyManager.DATA_DISCONNECTING -> DataConnectionState.Disconnecting
            TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> DataConnectionState.HandoverInProgress
            else -> throw Exception()
        }
    }
}
