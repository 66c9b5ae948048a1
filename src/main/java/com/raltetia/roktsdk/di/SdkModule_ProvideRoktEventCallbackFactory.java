/*
 * Produces a Rokt.RoktEventCallback by fetching an ExecuteStateBag from placementStateBagProvider
 * and handing it to SdkModule.provideRoktEventCallback; get() delegates to the static
 * provideRoktEventCallback.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

import ta0.b_2;

import wc0.a_2;

public final class SdkModule_ProvideRoktEventCallbackFactory
    implements b_2<Rokt.RoktEventCallback> {

  private final SdkModule module;

  private final a_2<ExecuteStateBag> placementStateBagProvider;

  public SdkModule_ProvideRoktEventCallbackFactory(SdkModule module,
      a_2<ExecuteStateBag> placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  public static SdkModule_ProvideRoktEventCallbackFactory create(
      SdkModule module, a_2<ExecuteStateBag> placementStateBagProvider) {
    return new SdkModule_ProvideRoktEventCallbackFactory(module, placementStateBagProvider);
  }

  public static Rokt.RoktEventCallback provideRoktEventCallback(SdkModule module,
      ExecuteStateBag placementStateBag) {
    return module.provideRoktEventCallback(placementStateBag);
  }

  @Override
  public Rokt.RoktEventCallback get() {
    // The bag is requested anew on every call, so each callback is built from whatever bag the
    // provider yields at that moment, and no callback is kept between calls.
    return provideRoktEventCallback(module, placementStateBagProvider.get());
  }
}
