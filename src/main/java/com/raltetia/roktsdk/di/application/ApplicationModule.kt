/*
 * Registers application-wide providers around one ApplicationStateRepository that holds the
 * listener map. The activity observer and the device configuration provider both fetch that
 * repository. InitRequestHandler and FontManager are wired from dependencies resolved through get.
 * FontManager is the only one of those dependencies that this module registers. Both take the same
 * initConfigCache and jwtTokenParser types.
 */
package com.raltetia.roktsdk.di.application

import com.raltetia.roktsdk.ActivityLifeCycleObserver
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.FontManager
import com.raltetia.roktsdk.InitRequestHandler
import com.raltetia.roktsdk.RoktEventListener

import mp.b_2

import qp.Module

import vp.i_2

import wp.a_2
import wp.d_2
import wp.g_2

import xp.e_2

import ys.H_2

internal class ApplicationModule(
    roktEventListenerMap: Map<String, RoktEventListener>
): Module() {
    init {
        provideModuleScoped {
            ApplicationStateRepository(
                roktEventListenerMap = roktEventListenerMap
            )
        }
        provideModuleScoped {
            ActivityLifeCycleObserver(
                applicationStateRepository = get(ApplicationStateRepository::class.java)
            )
        }
        provideModuleScoped {
            DeviceConfigurationProvider(
                applicationStateRepository = get(ApplicationStateRepository::class.java)
            )
        }
        // Needs FontManager, which is registered in the next provider.
        provideModuleScoped {
            InitRequestHandler(
                network = get(e_2::class.java),
                initConfigCache = get(xp.b_2::class.java),
                fontManager = get(FontManager::class.java),
                jwtTokenParser = get(i_2::class.java)
            )
        }
        // In this file, d_2, a_2 and b_2 name the wp and mp imports, so the xp types are written
        // fully qualified to avoid the clash.
        provideModuleScoped {
            FontManager(
                // Dispatcher registered under the "IO" qualifier
                ioDispatcher = get(H_2::class.java, "IO"),
                adapterProvider = get(d_2::class.java),
                cacheProvider = get(a_2::class.java),
                roktDownloader = get(g_2::class.java),
                jwtTokenParser = get(i_2::class.java),
                initConfig = get(xp.d_2::class.java),
                json = get(b_2::class.java),
                initConfigCache = get(xp.b_2::class.java)
            )
        }
    }
}
