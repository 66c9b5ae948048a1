/*
 * Supplies a RoktAPI from a provideModuleScoped lambda, which fetches an OkHttpClient and the
 * String qualified "BaseUrl" through get.
 */
package com.raltetia.roktsdk.internal.di.singleton

import okhttp3.OkHttpClient
import qp.Module

internal class NetworkModule : Module() {
    init {
        provideModuleScoped {
            NetworkModuleBuilder.createRoktApi(
                okHttpClient = get(OkHttpClient::class.java),
                baseUrl = get(String::class.java, "BaseUrl"),
            )
        }
    }
}
