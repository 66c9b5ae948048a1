package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.deeplink.ResetPasswordLinks;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import splash.SplashViewModel;

import welcome.WelcomeViewModel;

/**
 * View-model scope component: builds the view models Hilt's factory asks for, each with its
 * SavedStateHandle, from the app component's objects. Parent: AppComponent.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  /**
   * The view models built here, by class name, as the factory's key set and map hold them.
   */
  private static final String SPLASH_VIEW_MODEL = "splash.SplashViewModel";
  private static final String WELCOME_VIEW_MODEL = "welcome.WelcomeViewModel";
  // part shell
  private static final String NAV_BAR_VIEW_MODEL = "com.melvotec.consumer.feature.navbar.NavBarViewModel";
  // part checkout
  private static final String VALVO_LIX_VIEW_MODEL = "com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel";
  // part orders
  private static final String ORDER_HISTORY_VIEW_MODEL = "com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel";

  public final AppComponent appComponent;
  public final SavedStateHandle savedStateHandle;

  public ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
  }

  /**
   * The classes whose view models this component builds; the factory hands any other class to
   * its default factory.
   */
  public static Map<Class<?>, Boolean> keySet() {
    Map<String, Boolean> keys = new LinkedHashMap<>();
    keys.put(SPLASH_VIEW_MODEL, Boolean.TRUE);
    keys.put(WELCOME_VIEW_MODEL, Boolean.TRUE);
    // part shell
    keys.put(NAV_BAR_VIEW_MODEL, Boolean.TRUE);
    // part checkout
    keys.put(VALVO_LIX_VIEW_MODEL, Boolean.TRUE);
    // part orders
    keys.put(ORDER_HISTORY_VIEW_MODEL, Boolean.TRUE);
    return LazyClassKeyMap.of(keys);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(SPLASH_VIEW_MODEL, new SwitchingProvider(this, 0));
    map.put(WELCOME_VIEW_MODEL, new SwitchingProvider(this, 1));
    // part shell
    map.put(NAV_BAR_VIEW_MODEL, new SwitchingProvider(this, 100));
    // part checkout
    map.put(VALVO_LIX_VIEW_MODEL, new SwitchingProvider(this, 190));
    // part orders
    map.put(ORDER_HISTORY_VIEW_MODEL, new SwitchingProvider(this, 200));
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  public static final class SwitchingProvider implements Provider<ViewModel> {
    public final ViewModelComponentImpl component;
    public final int id;

    public SwitchingProvider(ViewModelComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public ViewModel get() {
      AppComponent c = component.appComponent;
      switch (id) {
        case 0:
          return new SplashViewModel(c.addressRepositoryProvider.get(), c.updateChecker(),
              c.splashTrackerProvider.get(), c.launchArgumentsRepositoryProvider.get(),
              c.sessionCheckerProvider.get(), c.debugPreferencesProvider.get(), c.getSplashAnimation(),
              c.autoLoginParser(), c.maestroArrangementsUseCase());
        case 1:
          return new WelcomeViewModel(c.regionPreferenceUpdater(), c.addressRepositoryProvider.get(),
              c.trackerProvider.get(), ResetPasswordLinks.INSTANCE, component.savedStateHandle);
        // part shell
        case 100: {
          app.format.StringResources resources = new app.format.StringResources(c.application);
          return new com.melvotec.consumer.feature.navbar.NavBarViewModel(new app.navbar2.DefaultNavBarProvider(),
              new app.navbar.NavBarItemMapper(resources), c.syncSourceProvider.get(), c.tabNavigationSourceProvider.get(),
              c.navBarSelectionSourceProvider.get(), new app.navbar.NavBarTracking(c.trackerProvider.get()),
              c.basketStoreProvider.get(), c.deliveryFeeViewModelProvider.get(), c.pelleRenProvider.get(),
              c.deliveryTierInteractorProvider.get(), c.notificationReminderProvider.get(),
              new app.notifications.NotificationEventTrackerImpl(c.trackerProvider.get()),
              new app.ui.compose.ReminderCheck(c.notificationReminderProvider.get(), resources),
              c.subscriptionStatusProvider.get(), c.discountLabelVisibilityProvider.get(), c.featureFlagRepositoryProvider.get(),
              c.consentRepositoryProvider.get(), new app.consent3.FirebaseConsentUpdater(),
              new app.location.AddressRangeChecker(c.application, c.locationRepositoryProvider.get(),
                  new app.location.GeoDistance(), c.addressRepositoryProvider.get()),
              c.addressRepositoryProvider.get(), c.addressBookTriggerProvider.get(), c.preferencesRepositoryProvider.get(),
              component.savedStateHandle, c.snackbarHostProvider.get());
        }
        // part checkout
        case 190:
          return new com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel(
              new valvolix.mapping.ValvoLixViewStateMapper(new app.format.StringResources(c.application)),
              c.deliveryRepositoryProvider.get(), new valvolix.mapping.ValvoLixTracker(c.trackerProvider.get()),
              component.savedStateHandle);
        // part orders
        case 200:
          return new com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel(
              c.orderListUseCaseProvider.get(), new cancellation.OrderCancellationMapper(), new app.orders.OrderListMapper(),
              c.routeToDestinationMapperProvider.get(), new app.navbar2.MyFlinkTabChecker(new app.navbar2.DefaultNavBarProvider()),
              c.tabNavigationSourceProvider.get(), new app.steplog.StepLogger());
        default:
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Hilt's view-model component builder: takes the view model's SavedStateHandle and lifecycle.
   */
  public static final class Builder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public SavedStateHandle savedStateHandle;

    public Builder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelComponentImpl(appComponent, savedStateHandle);
    }
  }
}
