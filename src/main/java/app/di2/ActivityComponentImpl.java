package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// import app.ordertracking.notification.OrderTrackingNotificationBuilder;

// import auth.UserIdWorkaround;

// import collect.ArrayReadOnlyMap;
// import collect.ReadOnlyMap;

// import com.melvotec.consumer.checkout.CheckoutActivity;
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;
// import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity;
import com.melvotec.consumer.feature.login.presentation.LoginActivity;
import com.melvotec.consumer.feature.navbar.NavBarActivity;
import com.melvotec.consumer.feature.registration.RegistrationActivity;
// import com.melvotec.consumer.feature.showcase.DebugScreenActivity;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

// import common.ArgumentChecks;

import credential.google.CredentialResolver;
import credential.google.CredentialResolverImpl;

// import debuganalytics.DebugAnalyticsHandler;

// import providers.ClassNameKeyMap;
// import providers.MemoizingProvider;
// import providers.ValueProvider;

// import viewmodelfactory.HiltViewModelFactories;

/**
 * Activity scope component implementation.
 * Parent: AppComponent
 */
public final class ActivityComponentImpl  extends FeatureComponentBase {

  @Override
  public void inject( SubscriptionPlansActivity subscriptionPlansActivity) {
    // Only the payment handler is injected for this activity.
    subscriptionPlansActivity.paymentHandler = new actioncomponent.SubscriptionPaymentLauncher();
  }


  /**
   * The view-model factory inputs of this activity's screens: the keys and builder of
   * ViewModelComponentImpl, which holds each screen's view models.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.keySet(),
        new ViewModelComponentImpl.Builder(appComponent));
  }

  @Override
  public void navigateTo( RegistrationActivity registrationActivity) {
    // lazyService caches one resolver per activity component, so repeated injections from this
    // component share it.
    registrationActivity.credentialRequester = lazyService.get();
  }


  // @Override
  // public Fido2RequestExecutor newFragmentComponent() {
  //   return new Fido2RequestExecutor( appComponent,  module,  self);
  // }


  // @Override
  // public void injectSelectOutdoorLocationActivity(final SelectOutdoorLocationActivity instance) {
  //   instance.permissionsHelper = appComponent.permissionsHelper();
  // }


  @Override
  public void inject( final com.melvotec.consumer.feature.showcase.DebugScreenActivity debugScreenActivity) {
    // These two objects are built new on each injection, not taken from providers.
    debugScreenActivity.getUserId = new auth.UserIdWorkaround(appComponent.authApiProvider.get());
    debugScreenActivity.debugApplicationPreferences = appComponent.debugPreferencesProvider.get();
    debugScreenActivity.remoteCartRepository = appComponent.billingClientProvider.get();
    debugScreenActivity.subscriptionsRepository = appComponent.subscriptionRepositoryProvider.get();
    // Given the application context, not this activity.
    debugScreenActivity.settingsStore = new app.ordertracking.notification.OrderTrackingNotificationBuilder(appComponent.application);
  }


  @Override
  public void injectActivity( LoginActivity loginActivity) {
    // Shares the cached resolver with every other user of this component's lazyService.
    loginActivity.credentialRequester = lazyService.get();
  }


  @Override
  public void injectInto( AddressSearchActivity addressSearchActivity) {
    addressSearchActivity.permissionsHelper = new app.permissions.PermissionChecker(appComponent.application);
  }


  // @Override
  // public void navigateTo( CheckoutActivity checkoutActivity) {
  //   checkoutActivity.featureFlagRepository = appComponent.featureFlagRepositoryProvider.get();
  // }


  @Override
  public void inject( NavBarActivity navBarActivity) {
    navBarActivity.ixbeNiaWrapper = appComponent.ixbeNiaProvider.get();
  }

  // the confirm-pin and primer screens take nothing from the component
  @Override
  public void injectSelmeZoActivity(com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity selmeZoActivity) {
  }

  // the confirm meeting point takes nothing from the component
  @Override
  public void injectConfirmOutdoorLocationActivity(com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity confirmOutdoorLocationActivity) {
  }

  @Override
  public void injectLorsaVexActivity(com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity lorsaVexActivity) {
  }

  // the address details form takes nothing from the component
  @Override
  public void injectAddressActivity(com.melvotec.consumer.feature.address.v2.AddressActivity addressActivity) {
  }

  // the refinement screen (its waitlist) takes nothing from the component
  @Override
  public void injectAddressRefinementActivity(com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity addressRefinementActivity) {
  }

  // account details take nothing from the component
  @Override
  public void injectAccountDetailsActivity(com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity accountDetailsActivity) {
  }

  // the substitutes screen and the cart's host take nothing from the component
  @Override
  public void injectSubstitutesActivity(com.melvotec.consumer.feature.substitutes.SubstitutesActivity substitutesActivity) {
  }

  @Override
  public void injectCartActivity(com.melvotec.consumer.feature.cart.CartActivity cartActivity) {
  }

  // the checkout screen reads the feature flags (its second layout)
  @Override
  public void inject(com.melvotec.consumer.checkout.CheckoutActivity checkoutActivity) {
    checkoutActivity.featureFlagRepository = appComponent.featureFlagRepositoryProvider.get();
  }

  @Override
  public ScopedComponentHolder fragmentComponentBuilder() {
    // Passes self, so the holder references this activity component.
    return new ScopedComponentHolder(appComponent, module, self);
  }

  public ActivityComponentImpl(AppComponent appComponentParam,
      SourceComponentImpl sourceComponentImplParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    this.module = sourceComponentImplParam;
    // Assigned before the provider is created, because PresenterProvider reads this field when it
    // builds the resolver.
    this.activity = activityParam;
    // Resolver creation is deferred until the first get(), and later calls return the same
    // instance.
    this.lazyService = DoubleCheck.provider(new PresenterProvider<>(this));

  }

  /**
   * An alias of this, handed to holders and executors built from this component.
   */
  public final ActivityComponentImpl self = this;

  // AppComponent reference
  public final AppComponent appComponent;
  
  public final SourceComponentImpl module;
  public final Activity activity;
  // Cached provider of the credential resolver
  public final Provider<CredentialResolver> lazyService;
  
  public static final class PresenterProvider<T > implements Provider<T> {
    public final ActivityComponentImpl component;

    public PresenterProvider(ActivityComponentImpl componentParam) {
      component = componentParam;

    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Uses the activity of the component that created this provider.
      return (T) new CredentialResolverImpl(component.activity);
    }
  }
}
