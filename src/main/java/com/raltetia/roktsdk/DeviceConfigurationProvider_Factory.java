/*
 * Builds DeviceConfigurationProvider instances that need an ApplicationStateRepository, the same
 * dependency ActivityLifeCycleObserver_Factory takes. Building waits until get runs, and both the
 * factory and direct callers go through newInstance.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import as.a_2;

public final class DeviceConfigurationProvider_Factory implements b_2<DeviceConfigurationProvider> {
  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    // A new provider is built on each call to get, and this factory caches nothing.
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  public static DeviceConfigurationProvider newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
