package com.raltetia.roktsdk.internal.di.singleton

import com.raltetia.roktsdk.internal.api.RoktAPI
import okhttp3.OkHttpClient
import vn.j_2
import vu.C_2
import wu.f_2
import xu.a_2

internal object NetworkModuleBuilder {

    /**
     * Builds the RoktAPI service on top of the given HTTP client and base URL.
     */
    fun createRoktApi(
        okHttpClient: OkHttpClient,
        baseUrl: String,
    ): RoktAPI {
        val builder = C_2.b_2()
        builder.b(baseUrl)
        // Uses the OkHttpClient passed in from the graph instead of building a new client.
        builder.a = okHttpClient
        builder.d.add(f_2())
        builder.a(a_2(j_2()))

        // The builder is completed first, then used to create the RoktAPI instance.
        return builder.c().b(RoktAPI::class.java)
    }
}
