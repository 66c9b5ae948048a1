/*
 * Initializes KlarnaMobileSDKCommon with the application object when create is called, and only
 * logs an error when the context's applicationContext is not an Application. It declares an empty
 * dependency list.
 */
package com.selviren.mobile.sdk

import android.app.Application
import android.content.Context
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import G4.b_2

/**
 * A class used to initialize Klarna Mobile Sdk.
 */
public class KlarnaMobileSdkInitializer : b_2<Unit> {
    override fun create(context: Context) {
        // A null or non-Application applicationContext matches no type check, so the else branch
        // logs and skips initialization.
        when (val application = context.applicationContext) {
            is Application -> {
                `as`.b_2.a(this, "Initializing KlarnaMobileSDKCommon")
                KlarnaMobileSDKCommon.initialize(application)
            }

            else                -> {
                `as`.b_2.b(this, "Unable to initialize KlarnaMobileSDKCommon. Application is null!", null, 6)
            }
        }
    }

    override fun dependencies(): List<Class<out b_2<*>>> = emptyList()
}
