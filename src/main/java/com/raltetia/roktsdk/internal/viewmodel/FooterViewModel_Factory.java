/*
 * Builds FooterViewModel objects from footer view data, a NavigationManager and a
 * ViewErrorHandler, each reached through a Provider. The providers are stored at construction and
 * resolved together on every get(). Their results go to newInstance and then, in the same order,
 * to the FooterViewModel constructor. Because get() queries the providers again each time, every
 * FooterViewModel receives whatever the providers hand out at that moment.
 */
package com.raltetia.roktsdk.internal.viewmodel;

import inject.Factory;

import as.Provider;

import com.raltetia.roktsdk.internal.util.NavigationManager;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler;
import com.raltetia.roktsdk.internal.viewdata.FooterViewData;

public final class FooterViewModel_Factory implements Factory<FooterViewModel> {
  private final Provider<FooterViewData> footerViewDataProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ViewErrorHandler> viewErrorHandlerProvider;

  public FooterViewModel_Factory(Provider<FooterViewData> footerViewDataProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewErrorHandler> viewErrorHandlerProvider) {
    this.footerViewDataProvider = footerViewDataProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewErrorHandlerProvider = viewErrorHandlerProvider;
  }

  @Override
  public FooterViewModel get() {
    return newInstance(footerViewDataProvider.get(), navigationManagerProvider.get(), viewErrorHandlerProvider.get());
  }

  public static FooterViewModel_Factory create(Provider<FooterViewData> footerViewDataProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ViewErrorHandler> viewErrorHandlerProvider) {
    return new FooterViewModel_Factory(footerViewDataProvider, navigationManagerProvider, viewErrorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the three objects build a FooterViewModel with no providers
   * involved.
   */
  public static FooterViewModel newInstance(FooterViewData footerViewData,
      NavigationManager navigationManager, ViewErrorHandler viewErrorHandler) {
    return new FooterViewModel(footerViewData, navigationManager, viewErrorHandler);
  }
}
