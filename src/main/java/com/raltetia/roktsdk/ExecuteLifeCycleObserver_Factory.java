/*
 * Builds ExecuteLifeCycleObserver instances from five dependencies: an Android Context, an
 * ApplicationStateRepository, a PartnerDataInfo and two Lifecycle objects. The constructor and
 * create only keep the five a_2 sources. get reads each one in declaration order and passes the
 * results to newInstance, which calls the observer's constructor.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import as.a_2;

public final class ExecuteLifeCycleObserver_Factory implements b_2<ExecuteLifeCycleObserver> {
  private final a_2<Context> contextProvider;

  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final a_2<PartnerDataInfo> partnerInfoProvider;

  /**
   * Two fields share the type a_2<Lifecycle>, so the compiler cannot catch
   * processLifecycleProvider and lifecycleProvider being swapped. Keep their order matched in the
   * constructor, create, get and newInstance.
   */
  private final a_2<Lifecycle> processLifecycleProvider;

  private final a_2<Lifecycle> lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(a_2<Context> contextProvider,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<PartnerDataInfo> partnerInfoProvider, a_2<Lifecycle> processLifecycleProvider,
      a_2<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    // Arguments are evaluated left to right, so if one get() throws, the later sources are not
    // read and no observer is built.
    return newInstance(contextProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), processLifecycleProvider.get(), lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(a_2<Context> contextProvider,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<PartnerDataInfo> partnerInfoProvider, a_2<Lifecycle> processLifecycleProvider,
      a_2<Lifecycle> lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle);
  }
}
