/*
 * Builds ApplicationStateRepository instances from a map of RoktEventListener values keyed by
 * String. The map source is stored at construction and read only when get runs, then handed to
 * newInstance.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import as.a_2;

import java.util.Map;

public final class ApplicationStateRepository_Factory implements b_2<ApplicationStateRepository> {
  private final a_2<Map<String, RoktEventListener>> roktEventListenersProvider;

  public ApplicationStateRepository_Factory(
      a_2<Map<String, RoktEventListener>> roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    // The map returned by get() is passed straight on, with no copy or null check in this class.
    return newInstance(roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(
      a_2<Map<String, RoktEventListener>> roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  public static ApplicationStateRepository newInstance(
      Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
