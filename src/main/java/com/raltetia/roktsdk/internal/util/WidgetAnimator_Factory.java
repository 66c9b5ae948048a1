package com.raltetia.roktsdk.internal.util;

import inject.Factory;

/**
 * A single factory is shared through InstanceHolder; every get() or newInstance() call still
 * constructs a separate WidgetAnimator.
 */
public final class WidgetAnimator_Factory implements Factory<WidgetAnimator> {
  @Override
  public WidgetAnimator get() {
    return newInstance();
  }

  public static WidgetAnimator_Factory create() {
    return InstanceHolder.instance();
  }

  public static WidgetAnimator newInstance() {
    return new WidgetAnimator();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    private static final WidgetAnimator_Factory INSTANCE = new WidgetAnimator_Factory();

    private InstanceHolder() {}

    public static WidgetAnimator_Factory instance() {
      return INSTANCE;
    }
  }
}
