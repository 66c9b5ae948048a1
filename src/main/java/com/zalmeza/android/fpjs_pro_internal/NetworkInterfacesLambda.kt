/*
 * Builds a list of name and up-state pairs for the device's network interfaces and exposes it as a
 * no-argument function. invoke advances the companion counters, then calls listNetworkInterfaces.
 * That method copies the JVM enumeration into a list and converts each entry inside a try block.
 * An interface whose properties throw is therefore dropped rather than aborting the whole listing.
 * The counters are shared across instances, and each update is reduced modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.NetworkInterfacesProvider.NetworkInterfaceInfo
import java.net.NetworkInterface
import java.util.Collections
import kotlin.jvm.internal.Lambda

internal class NetworkInterfacesLambda(
    arity: Int
) : Lambda<List<NetworkInterfaceInfo>>(arity), () -> List<NetworkInterfaceInfo> {
    companion object {
        // Rolling state values updated on every call
        @JvmField
        var readState = 0
        @JvmField
        var invokeState = 1
    }

    fun listNetworkInterfaces(): List<NetworkInterfaceInfo> {
        // The non-null assertion makes a null enumeration fail with NullPointerException before
        // any counter changes here.
        val nativeNetworkInterfaces = NetworkInterface.getNetworkInterfaces()!!
        val networkInterfacesList = Collections.list(nativeNetworkInterfaces)
        val result = mutableListOf<NetworkInterfaceInfo>()
        readState = (invokeState + 33) % 128
        for (networkInterface in networkInterfacesList) {
            // Interfaces whose properties cannot be read are skipped
            val attempt: Result2<NetworkInterfaceInfo?, Throwable> = try {
                Success(
                    NetworkInterfaceInfo(
                        networkInterface.name,
                        networkInterface.isUp
                    )
                ).also {
                    val m = invokeState
                    readState = ((m xor 95) + ((m and 95) shl 1)) % 128
                }
            } catch (e: Throwable) {
                Failure(e)
            }
            // getOr(null) turns a Failure into null, so the check below drops that interface.
            val info = attempt.getOr(null)
            if (info != null) {
                val m = invokeState
                // This sum equals m + 81, so invokeState 1 gives 80 + 2 = 82.
                val sum = (m xor 81) + ((m and 81) shl 1)
                readState = sum % 128
                if (sum % 2 != 0) {
                    result.add(info)
                    throw NullPointerException()
                }
                result.add(info)
            }
        }
        return result
    }

    override
    fun invoke(): List<NetworkInterfaceInfo> {
        val m = readState
        invokeState = (33 + m) % 128
        return listNetworkInterfaces().also {
            val sum = readState + 77
            invokeState = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
