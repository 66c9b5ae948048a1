package app.di2;

import android.app.Activity;

import app.ordertracking.notification.OrderTrackingNotificationBuilder;

import auth.UserIdWorkaround;

import collect.ArrayReadOnlyMap;
import collect.ReadOnlyMap;

import com.melvotec.consumer.checkout.CheckoutActivity;
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity;
import com.melvotec.consumer.feature.login.presentation.LoginActivity;
import com.melvotec.consumer.feature.navbar.NavBarActivity;
import com.melvotec.consumer.feature.registration.RegistrationActivity;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity;

import common.ArgumentChecks;

import credential.google.CredentialResolver;
import credential.google.CredentialResolverImpl;

import debuganalytics.DebugAnalyticsHandler;

import providers.ClassNameKeyMap;
import providers.MemoizingProvider;
import providers.ValueProvider;

import viewmodelfactory.HiltViewModelFactories;

/**
 * Activity scope component implementation.
 * Parent: AppComponent
 */
public final class ActivityComponentImpl  extends FeatureComponentBase {

  @Override
  public void inject( SubscriptionPlansActivity subscriptionPlansActivity) {
    // Only the payment handler is injected for this activity.
    subscriptionPlansActivity.paymentHandler = appComponent.paymentHelperProvider.get();
  }

  @Override
  public HiltViewModelFactories.FactoryInputs createViewModelMap() {
    // Checks the size hint passed to the builder. The entries below also count 70, one per put.
    ArgumentChecks.checkSize(70, "expectedSize");
    ReadOnlyMap.Builder builder = new ReadOnlyMap.Builder<>(70);
    // Every key maps to TRUE, so only the set of keys carries information.
    Boolean value = Boolean.TRUE;
    // Keys are class names. Adding or removing one means changing both 70s to match the new count.
    builder.put("com.melvotec.consumer.feature.accountdetails.d", value);
    builder.put("Lh.e", value);
    builder.put("Th.x", value);
    builder.put("com.melvotec.consumer.feature.address.search.presentation.c", value);
    builder.put("fi.u", value);
    builder.put("Uf.m", value);
    builder.put("zg.n", value);
    builder.put("ii.F", value);
    builder.put("com.melvotec.consumer.feature.cart.g", value);
    builder.put("wi.z", value);
    builder.put("com.melvotec.consumer.feature.category.c", value);
    builder.put("nf.p", value);
    builder.put("wf.o", value);
    builder.put("com.melvotec.consumer.feature.collectiondetail.e", value);
    builder.put("Nh.f", value);
    builder.put("Ek.v", value);
    builder.put("Ei.z", value);
    builder.put("com.melvotec.consumer.feature.deals.g", value);
    builder.put("Fk.v", value);
    builder.put("com.melvotec.consumer.feature.favorites.e", value);
    builder.put("Fh.k", value);
    builder.put("Mi.q", value);
    builder.put("Ui.d", value);
    builder.put("Ui.g", value);
    builder.put("Ui.u", value);
    builder.put("Ui.y", value);
    builder.put("com.melvotec.consumer.feature.home.j", value);
    builder.put("ui.B", value);
    builder.put("ui.a0", value);
    builder.put("com.melvotec.consumer.feature.address.lorsavex.e", value);
    builder.put("com.melvotec.consumer.feature.login.presentation.d", value);
    builder.put("Rh.h", value);
    builder.put("com.melvotec.consumer.feature.navbar.b", value);
    builder.put("com.melvotec.consumer.feature.notificationprimer.d", value);
    builder.put("gg.Q", value);
    builder.put("Aj.T0", value);
    builder.put("lj.o", value);
    builder.put("com.melvotec.consumer.feature.order.history.presentation.a", value);
    builder.put("vj.l", value);
    builder.put("Gj.N", value);
    builder.put("Ik.I", value);
    builder.put("com.melvotec.consumer.feature.valvolix.presentation.b", value);
    builder.put("Ai.p", value);
    builder.put("com.melvotec.consumer.feature.consent.primer.c", value);
    builder.put("com.melvotec.consumer.feature.productlist.e", value);
    builder.put("Lk.r", value);
    builder.put("Nj.T", value);
    builder.put("com.melvotec.consumer.feature.invoice.presentation.a", value);
    builder.put("mk.u", value);
    builder.put("pj.O", value);
    builder.put("com.melvotec.consumer.feature.search.d", value);
    builder.put("com.melvotec.consumer.feature.address.selectoutdoor.d", value);
    builder.put("Vj.r", value);
    builder.put("ck.C", value);
    builder.put("ek.F", value);
    builder.put("com.melvotec.consumer.feature.story.n", value);
    builder.put("com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.d", value);
    builder.put("com.melvotec.consumer.feature.subscriptioncancel.reasons.c", value);
    builder.put("com.melvotec.consumer.feature.subscriptioncancel.landing.v2.d", value);
    builder.put("com.melvotec.consumer.feature.subscriptioncancel.landing.c", value);
    builder.put("com.melvotec.consumer.feature.mivivia.c", value);
    builder.put("com.melvotec.consumer.feature.zenterio.v2.c", value);
    builder.put("com.melvotec.consumer.feature.zenterio.c", value);
    builder.put("com.melvotec.consumer.feature.subscriptionplans.h", value);
    builder.put("com.melvotec.consumer.feature.substitutes.ui.h", value);
    builder.put("Jk.x0", value);
    builder.put("com.melvotec.consumer.feature.userupdatename.d", value);
    builder.put("Qk.v", value);
    builder.put("com.melvotec.consumer.feature.wallet.g", value);
    builder.put("Vk.m", value);
    ArrayReadOnlyMap map = builder.build(true);
    ClassNameKeyMap keyMap = new ClassNameKeyMap<>(map);
    // Carries this activity's app and source components alongside the key map into the factory
    // inputs.
    ComponentPair pair = new ComponentPair(appComponent, module);
    return new HiltViewModelFactories.FactoryInputs(keyMap, pair);
  }

  @Override
  public void navigateTo( RegistrationActivity registrationActivity) {
    // lazyService caches one resolver per activity component, so repeated injections from this
    // component share it.
    registrationActivity.credentialRequester = lazyService.get();
  }

  @Override
  public Fido2RequestExecutor newFragmentComponent() {
    return new Fido2RequestExecutor( appComponent,  module,  self);
  }

  @Override
  public void injectSelectOutdoorLocationActivity(final SelectOutdoorLocationActivity instance) {
    instance.permissionsHelper = appComponent.permissionsHelper();
  }

  @Override
  public void inject( final DebugScreenActivity debugScreenActivity) {
    // These two objects are built new on each injection, not taken from providers.
    debugScreenActivity.userIdRepository = new UserIdWorkaround(new DebugAnalyticsHandler());
    debugScreenActivity.debugApplicationPreferences = appComponent.debugPreferencesProvider.get();
    debugScreenActivity.remoteCartRepository = appComponent.remoteCartRepositoryProvider.get();
    debugScreenActivity.subscriptionsRepository = appComponent.subscriptionsRepositoryProvider.get();
    // Given the application context, not this activity.
    debugScreenActivity.settingsStore = new OrderTrackingNotificationBuilder(appComponent.contextModule.applicationContext);
  }

  @Override
  public void injectInto( LoginActivity loginActivity) {
    // Shares the cached resolver with every other user of this component's lazyService.
    loginActivity.credentialRequester = lazyService.get();
  }

  @Override
  public void injectInto( AddressSearchActivity addressSearchActivity) {
    addressSearchActivity.permissionsHelper = appComponent.permissionsHelper();
  }

  @Override
  public void navigateTo( CheckoutActivity checkoutActivity) {
    checkoutActivity.featureFlagRepository = appComponent.featureFlagRepositoryProvider.get();
  }

  @Override
  public void inject( NavBarActivity navBarActivity) {
    navBarActivity.deepLinkHandler = appComponent.deepLinkHandlerProvider.get();
    navBarActivity.ixbeNiaWrapper = appComponent.ixbeNiaWrapperProvider.get();
  }

  @Override
  public ScopedComponentHolder newServiceComponent() {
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
    this.lazyService = MemoizingProvider.wrap(new PresenterProvider<>(this));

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
  public final ValueProvider<CredentialResolver> lazyService;
  
  public static final class PresenterProvider<T > implements ValueProvider<T> {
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
