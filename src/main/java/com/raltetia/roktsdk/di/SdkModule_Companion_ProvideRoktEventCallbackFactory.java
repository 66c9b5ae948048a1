/*
 * Supplies the RoktEventCallback by resolving an ExecuteStateBag provider and handing the bag to
 * SdkModule.Companion.provideRoktEventCallback.
 */
package com.raltetia.roktsdk.di;

import Kq.b_2;

import as.a_2;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

public final class SdkModule_Companion_ProvideRoktEventCallbackFactory implements b_2<Rokt.RoktEventCallback> {
  private final a_2<ExecuteStateBag> placementStateBagProvider;

  public SdkModule_Companion_ProvideRoktEventCallbackFactory(
      a_2<ExecuteStateBag> placementStateBagProvider) {
    this.placementStateBagProvider = placementStateBagProvider;
  }

  /**
   * The bag provider is read on every call. Unlike in the state bag factory, the returned callback
   * is not passed through m_2.
   */
  @Override
  public Rokt.RoktEventCallback get() {
    return provideRoktEventCallback(placementStateBagProvider.get());
  }

  public static SdkModule_Companion_ProvideRoktEventCallbackFactory create(
      a_2<ExecuteStateBag> placementStateBagProvider) {
    return new SdkModule_Companion_ProvideRoktEventCallbackFactory(placementStateBagProvider);
  }

  public static Rokt.RoktEventCallback provideRoktEventCallback(
      ExecuteStateBag placementStateBag) {
    return SdkModule.Companion.provideRoktEventCallback(placementStateBag);
  }
}
