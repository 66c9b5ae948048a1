/*
 * Builds the SDK-level container from one RoktSdkModule, made from the id and partner data, and
 * the given ApplicationComponent.
 */
package com.raltetia.roktsdk.di

import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.ApplicationComponent

import qp.c_2

internal class RoktSdkComponent(
    component: ApplicationComponent,
    executeId: String,
    partnerDataInfo: PartnerDataInfo
) : c_2(
    modules = listOf(RoktSdkModule(executeId, partnerDataInfo)),
    components = listOf(component)
)
