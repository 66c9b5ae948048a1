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
  // part browse
  private static final String CATEGORY_VIEW_MODEL = "com.melvotec.consumer.feature.category.CategoryViewModel";
  private static final String DEALS_VIEW_MODEL = "com.melvotec.consumer.feature.deals.DealsViewModel";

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
    // part browse
    keys.put(CATEGORY_VIEW_MODEL, Boolean.TRUE);
    keys.put(DEALS_VIEW_MODEL, Boolean.TRUE);
    return LazyClassKeyMap.of(keys);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(SPLASH_VIEW_MODEL, new SwitchingProvider(this, 0));
    map.put(WELCOME_VIEW_MODEL, new SwitchingProvider(this, 1));
    // part browse
    map.put(CATEGORY_VIEW_MODEL, new SwitchingProvider(this, 160));
    map.put(DEALS_VIEW_MODEL, new SwitchingProvider(this, 161));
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
        // part browse
        case 160:
          return new com.melvotec.consumer.feature.category.CategoryViewModel(c.categoryUseCaseProvider.get(),
              new app.category.TrackerHolder(c.trackerProvider.get()), component.savedStateHandle,
              new app.category2.MoshiHolder(c.moshiProvider.get()));
        case 161:
          return new com.melvotec.consumer.feature.deals.DealsViewModel(listing.VisibleTabIndex.INSTANCE,
              c.syncSourceProvider.get(),
              new app.cart.sections.DealsSectionBuilder(c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
                  c.productItemMapperProvider.get(), c.featureFlagRepositoryProvider.get()),
              new app.deals.ui.TrackerHolder(c.trackerProvider.get()), new app.format.CountMessageFormatter(c.application),
              c.productDetailsProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              c.dealsRepositoryProvider.get(), c.cartOperationsProvider.get(), new app.navbar2.NavBarSelectionSourceImpl(),
              c.introBannerPolicyProvider.get(),
              new app.cart.sections.CartSectionBuilder(new app.format.StringResources(c.application), c.syncSourceProvider.get(),
                  c.ageRestrictionCheckerProvider.get(),
                  new app.voucher.mapping.VoucherMapper(new app.format.StringResources(c.application), c.languageResolverProvider.get()),
                  c.productItemMapperProvider.get(),
                  new app.cart.sections.BannerMapper(c.sessionCheckerProvider.get(), c.userProfileRepositoryProvider.get()),
                  c.featureFlagRepositoryProvider.get(), c.introBannerPolicyProvider.get()),
              c.ageRestrictionCheckerProvider.get(), c.productListStoreProvider.get(),
              new app.navigation.RouteToDestinationMapper(new app.navigation.DeeplinkUrlBuilder(c.moshiProvider.get())),
              new app.deals.ui.UsabilityLoggerHolder(new app.steplog.StepLogger()), new app.snackbar.SnackbarHost(),
              c.feeAlertSourceProvider.get(), c.featureFlagRepositoryProvider.get());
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
