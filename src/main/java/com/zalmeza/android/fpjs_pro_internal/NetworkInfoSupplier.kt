/*
 * Each call asks the holder's profileProvider to load a fresh UserProfileInfo, exposed as a
 * zero-argument function through invoke.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class NetworkInfoSupplier(
    private val host: ProfileHolder,
) : () -> UserProfileInfo {

    override fun invoke(): UserProfileInfo {
        return resolveNetworkInfo()
    }

    fun resolveNetworkInfo(): UserProfileInfo {
        val profileProvider = host.profileProvider
        return profileProvider.loadProfile()
    }
}
