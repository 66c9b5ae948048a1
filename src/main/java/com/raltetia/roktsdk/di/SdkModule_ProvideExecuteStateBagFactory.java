/*
 * Builds an ExecuteStateBag on demand by pulling an ApplicationStateRepository and an execute id
 * from its two provider fields. It passes them, with the held SdkModule, to
 * SdkModule.provideExecuteStateBag. Both routes in share one path: get() delegates to the static
 * provideExecuteStateBag, so building through an instance or calling the static method reaches the
 * module the same way.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

import k10.h0_2;

import ta0.b_2;

import wc0.a_2;

public final class SdkModule_ProvideExecuteStateBagFactory
    implements b_2<ExecuteStateBag> {

  private final SdkModule module;

  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final a_2<String> executeIdProvider;

  public SdkModule_ProvideExecuteStateBagFactory(SdkModule module,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<String> executeIdProvider) {
    this.module = module;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.executeIdProvider = executeIdProvider;
  }

  public static SdkModule_ProvideExecuteStateBagFactory create(SdkModule module,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<String> executeIdProvider) {
    return new SdkModule_ProvideExecuteStateBagFactory(module, applicationStateRepositoryProvider, executeIdProvider);
  }

  public static ExecuteStateBag provideExecuteStateBag(SdkModule module,
      ApplicationStateRepository applicationStateRepository, String executeId) {
    ExecuteStateBag bag = module.provideExecuteStateBag(applicationStateRepository, executeId);
    // Non-null check on the provided value
    h0_2.e(bag);
    return bag;
  }

  @Override
  public ExecuteStateBag get() {
    // Both providers are asked afresh on every call, so the repository and id used are whatever
    // they yield at that moment; this class caches neither the inputs nor the resulting bag.
    return provideExecuteStateBag(module, applicationStateRepositoryProvider.get(), executeIdProvider.get());
  }
}
