/*
 * Builds NavigationManager objects from an Activity, a Logger and a String id, each held as a
 * Provider. get() resolves all three on every call and passes them to newInstance. newInstance
 * hands them, in that order, to the NavigationManager constructor.
 */
package com.raltetia.roktsdk.internal.util;

import android.app.Activity;

import as.Provider;

import inject.Factory;

public final class NavigationManager_Factory implements Factory<NavigationManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed only as Provider<String>, so any string provider compiles here. The constructor's third
   * argument decides which id reaches NavigationManager.
   */
  private final Provider<String> executeIdProvider;

  public NavigationManager_Factory(Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider, Provider<String> executeIdProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.executeIdProvider = executeIdProvider;
  }

  @Override
  public NavigationManager get() {
    return newInstance(activityProvider.get(), loggerProvider.get(), executeIdProvider.get());
  }

  public static NavigationManager_Factory create(Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider, Provider<String> executeIdProvider) {
    return new NavigationManager_Factory(activityProvider, loggerProvider, executeIdProvider);
  }

  public static NavigationManager newInstance(Activity activity, Logger logger, String executeId) {
    return new NavigationManager(activity, logger, executeId);
  }
}
