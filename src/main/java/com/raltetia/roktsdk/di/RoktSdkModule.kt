/*
 * Registers per-execution providers: the partner data, the ExecuteStateBag that
 * ApplicationStateRepository returns for that data's executeId, the bag's roktEventCallback, an
 * ExecuteLifeCycleObserver and a RoktViewModel factory. Later providers fetch earlier ones back
 * through get, so the partner data passed in decides which state bag and which temporary lifecycle
 * are used. Context, the repositories and the "IO" dispatcher are not registered in this module.
 */
package com.raltetia.roktsdk.di

import android.content.Context

import androidx.lifecycle.O_2

import com.raltetia.data.impl.repository.a_2
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.ExecuteStateBag
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktViewModel

import qp.Module

import vp.i_2

import xp.b_2
import xp.f_2
import xp.h_2

import ys.H_2

/**
 * pluginId is never registered; only the factory provider captures it, as a constructor value.
 */
internal class RoktSdkModule(
    pluginId: String,
    partnerDataInfo: PartnerDataInfo
): Module() {
    init {
        provideModuleScoped { partnerDataInfo }
        // Reads executeId through the container instead of the constructor argument, so it follows
        // the PartnerDataInfo registered just above.
        provideModuleScoped {
            get(ApplicationStateRepository::class.java)
                .getExecuteStateBag(
                    executeId = get(PartnerDataInfo::class.java).executeId
                )
        }
        provideModuleScoped {
            get(ExecuteStateBag::class.java)
                .roktEventCallback
        }
        // The temporary lifecycle is looked up in the same repository by the partner data's
        // viewName, not by its executeId.
        provideModuleScoped {
            ExecuteLifeCycleObserver(
                context = get(Context::class.java),
                applicationStateRepository = get(ApplicationStateRepository::class.java),
                partnerDataInfo = get(PartnerDataInfo::class.java),
                mainLifecycleOwner = O_2.i.f,
                tempExecuteLifecycle = get(ApplicationStateRepository::class.java)
                    .getTempExecuteLifecycle(get(PartnerDataInfo::class.java).viewName)
            )
        }
        // The event callback is fetched with getOrNull, while every other fetched dependency uses
        // get, so the factory must accept a null callback.
        provideModuleScoped {
            RoktViewModel.RoktViewModelFactory(
                jwtTokenWorker = get(f_2::class.java),
                jwtTokenParser = get(xp.c_2::class.java),
                mParticipantsRepository = get(b_2::class.java),
                mTransactionsRepository = get(h_2::class.java),
                mDiagnosticsRepository = get(i_2::class.java),
                mDeviceConfigurationProvider = get(DeviceConfigurationProvider::class.java),
                repository = get(ApplicationStateRepository::class.java),
                partnerDataInfo = get(PartnerDataInfo::class.java),
                pluginId = pluginId,
                mCacheRepository = get(a_2::class.java),
                roktEventCallback = getOrNull(Rokt.RoktEventCallback::class.java),
                lifeCycleObserver = get(ExecuteLifeCycleObserver::class.java),
                // Dispatcher registered under the "IO" qualifier
                ioDispatcher = get(H_2::class.java, "IO")
            )
        }
    }
}
