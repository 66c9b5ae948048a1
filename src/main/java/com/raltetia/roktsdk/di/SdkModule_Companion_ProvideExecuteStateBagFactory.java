/*
 * Builds the ExecuteStateBag for one execute from an application state repository and an execute
 * id. It delegates to SdkModule.Companion and passes the result to m_2.e before returning it.
 */
package com.raltetia.roktsdk.di;

import Dd.m_2;

import Kq.b_2;

import as.a_2;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

public final class SdkModule_Companion_ProvideExecuteStateBagFactory implements b_2<ExecuteStateBag> {
  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final a_2<String> executeIdProvider;

  public SdkModule_Companion_ProvideExecuteStateBagFactory(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<String> executeIdProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.executeIdProvider = executeIdProvider;
  }

  /**
   * Resolves both providers again on each call. The repository is fetched first because Java
   * evaluates arguments left to right.
   */
  @Override
  public ExecuteStateBag get() {
    return provideExecuteStateBag(applicationStateRepositoryProvider.get(), executeIdProvider.get());
  }

  /**
   * Static entry point used by the component's initialize. It only stores the two providers and
   * resolves nothing yet.
   */
  public static SdkModule_Companion_ProvideExecuteStateBagFactory create(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<String> executeIdProvider) {
    return new SdkModule_Companion_ProvideExecuteStateBagFactory(applicationStateRepositoryProvider, executeIdProvider);
  }

  public static ExecuteStateBag provideExecuteStateBag(
      ApplicationStateRepository applicationStateRepository, String executeId) {
    ExecuteStateBag executeStateBag = SdkModule.Companion.provideExecuteStateBag(applicationStateRepository, executeId);
    m_2.e(executeStateBag);
    return executeStateBag;
  }
}
