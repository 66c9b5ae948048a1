/*
 * Builds ActivityLifeCycleObserver instances around an ApplicationStateRepository. create and the
 * constructor only store the a_2 source, and the repository is fetched later, when get runs.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import as.a_2;

public final class ActivityLifeCycleObserver_Factory implements b_2<ActivityLifeCycleObserver> {
  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    // Each call fetches a repository again and builds a new observer through newInstance.
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityLifeCycleObserver newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
