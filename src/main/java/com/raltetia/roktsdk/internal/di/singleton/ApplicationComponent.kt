/*
 * Hands the parent an AppModule built from baseUrl and appConfig, followed by a NetworkModule.
 */
package com.raltetia.roktsdk.internal.di.singleton

import qp.c_2

internal class ApplicationComponent(
    baseUrl: String,
    appConfig: RoktAppConfig,
) : c_2(
    listOf(
        AppModule(baseUrl, appConfig),
        NetworkModule(),
    ),
)
