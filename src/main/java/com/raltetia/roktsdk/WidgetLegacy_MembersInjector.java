/*
 * Sets the roktWidgetViewModel and widgetAnimator fields of an existing WidgetLegacy.
 * injectMembers reads both a_2 sources and passes each value to its static inject method, which
 * assigns it directly, so those fields must stay non-private and reachable from
 * com.raltetia.roktsdk.
 */
package com.raltetia.roktsdk;

import Aq.b_2;

import as.a_2;

import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

public final class WidgetLegacy_MembersInjector implements b_2<WidgetLegacy> {
  private final a_2<RoktWidgetViewModel> roktWidgetViewModelProvider;

  private final a_2<WidgetAnimator> widgetAnimatorProvider;

  public WidgetLegacy_MembersInjector(a_2<RoktWidgetViewModel> roktWidgetViewModelProvider,
      a_2<WidgetAnimator> widgetAnimatorProvider) {
    this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
    this.widgetAnimatorProvider = widgetAnimatorProvider;
  }

  public static b_2<WidgetLegacy> create(
      a_2<RoktWidgetViewModel> roktWidgetViewModelProvider,
      a_2<WidgetAnimator> widgetAnimatorProvider) {
    return new WidgetLegacy_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
  }

  @Override
  public void injectMembers(WidgetLegacy instance) {
    injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
    injectWidgetAnimator(instance, widgetAnimatorProvider.get());
  }

  public static void injectRoktWidgetViewModel(WidgetLegacy instance,
      RoktWidgetViewModel roktWidgetViewModel) {
    instance.roktWidgetViewModel = roktWidgetViewModel;
  }

  public static void injectWidgetAnimator(WidgetLegacy instance, WidgetAnimator widgetAnimator) {
    instance.widgetAnimator = widgetAnimator;
  }
}
