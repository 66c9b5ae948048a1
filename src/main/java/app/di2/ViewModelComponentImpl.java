/*
 * Builds each view model listed here when Hilt's view-model factory asks for it, using objects
 * from the app component and the single SavedStateHandle given at construction. The factory first
 * checks the requested class against keySet(), then looks it up in getHiltViewModelMap(). Each
 * entry in that map is a SwitchingProvider tagged with a number, and its get() switches on that
 * number to construct the view model from new helper objects plus the app component's providers
 * and methods. Builder collects the handle and passes it, with the app component, to the
 * constructor. Both maps key on the same class-name constants, so a view model must appear in both
 * to be built here.
 */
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
  /**
   * Each value must equal the view model's Class.getName() exactly, because LazyClassKeyMap
   * matches a requested class by its name; a misspelt or moved class finds no entry, and the
   * factory then treats it as a view model not built here.
   */
  private static final String NAV_BAR_VIEW_MODEL = "com.melvotec.consumer.feature.navbar.NavBarViewModel";
  private static final String VALVO_LIX_VIEW_MODEL = "com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel";
  private static final String CHECKOUT_VIEW_MODEL = "app.analytics.checkout.CheckoutViewModel";
  private static final String CHECKOUT_VOUCHER_VIEW_MODEL = "app.voucher2.CheckoutVoucherViewModel";
  private static final String PREORDER_OOS_VIEW_MODEL = "app.preorder.outofstock.PreorderOosViewModel";
  private static final String CONSENT_PRIMER_VIEW_MODEL = "com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel";
  private static final String PRIVACY_SETTINGS_VIEW_MODEL = "app.consent.PrivacySettingsViewModel";
  private static final String NOTIFICATION_PRIMER_VIEW_MODEL = "com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewModel";
  private static final String FEATURE_FLAGS_VIEW_MODEL = "app.featureflags.FeatureFlagsViewModel";
  private static final String CART_VIEW_MODEL = "com.melvotec.consumer.feature.cart.CartViewModel";
  private static final String AGE_VERIFICATION_VIEW_MODEL = "ageverification.AgeVerificationViewModel";
  private static final String SUBSTITUTES_VIEW_MODEL = "com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel";
  private static final String HOME_VIEW_MODEL = "com.melvotec.consumer.feature.home.HomeViewModel";
  private static final String LOGIN_VIEW_MODEL = "com.melvotec.consumer.feature.login.presentation.LoginViewModel";
  private static final String SIGN_UP_VIEW_MODEL = "app.registration.SignUpViewModel";
  private static final String FORGOT_PASSWORD_VIEW_MODEL = "forgotpassword.ForgotPasswordViewModel";
  private static final String PHONE_VERIFICATION_VIEW_MODEL = "app.callbacks.PhoneVerificationViewModel";
  private static final String COUNTRY_LIST_VIEW_MODEL = "countrylist.CountryListViewModel";
  private static final String SMS_VERIFICATION_VIEW_MODEL = "app.verification.SmsVerificationViewModel";
  private static final String PRODUCT_DETAIL_VIEW_MODEL = "app.feed.ui.ProductDetailViewModel";
  private static final String FAVORITES_VIEW_MODEL = "com.melvotec.consumer.feature.favorites.FavoritesViewModel";
  private static final String ORDER_AGAIN_VIEW_MODEL = "app.orderagain.OrderAgainViewModel";
  private static final String CATEGORY_VIEW_MODEL = "com.melvotec.consumer.feature.category.CategoryViewModel";
  private static final String DEALS_VIEW_MODEL = "com.melvotec.consumer.feature.deals.DealsViewModel";
  private static final String CATEGORY_DETAIL_VIEW_MODEL = "app.category.detail.CategoryDetailViewModel";
  private static final String SEARCH_VIEW_MODEL = "com.melvotec.consumer.feature.search.SearchViewModel";
  private static final String COLLECTION_DETAIL_VIEW_MODEL = "com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel";
  private static final String PRODUCT_LIST_VIEW_MODEL = "com.melvotec.consumer.feature.productlist.ProductListViewModel";
  private static final String ACCOUNT_VIEW_MODEL = "account.ui.AccountViewModel";
  // the name edit
  private static final String UPDATE_NAME_VIEW_MODEL = "com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel";
  private static final String ACCOUNT_DETAILS_VIEW_MODEL = "com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel";
  // delete account
  private static final String DELETE_ACCOUNT_VIEW_MODEL = "app.deleteaccount.DeleteAccountViewModel";
  // preferences
  private static final String PREFERENCES_VIEW_MODEL = "app.soldavik.ui.FilterViewModel";
  private static final String ORDER_HISTORY_VIEW_MODEL = "com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel";
  private static final String ORDER_DETAILS_VIEW_MODEL = "app.fee.OrderDetailsViewModel";
  /**
   * This shares its simple name with VALVO_LIX_VIEW_MODEL above; only the package tells the two
   * apart, and each maps to its own id (190 for that one, 202 for this one).
   */
  private static final String ORDER_FEEDBACK_VIEW_MODEL = "app.feedback.ValvoLixViewModel";
  private static final String ORDER_TRACKING_VIEW_MODEL = "app.checkout.flow.OrderTrackingViewModel";
  private static final String INVOICE_VIEW_MODEL = "com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel";
  private static final String SELME_ZO_VIEW_MODEL = "selmezo.SelmeZoViewModel";
  private static final String LORSA_VEX_VIEW_MODEL = "com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel";
  private static final String ADDRESS_SEARCH_VIEW_MODEL = "com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel";
  private static final String ADDRESS_DETAILS_VIEW_MODEL = "app.address6.AddressViewModel";
  private static final String ADDRESS_REFINEMENT_VIEW_MODEL = "address.refinement.presentation.RouteViewModel";
  // the meeting point's select and confirm screens
  private static final String SELECT_OUTDOOR_VIEW_MODEL = "com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel";
  /**
   * This has the same simple name as ADDRESS_DETAILS_VIEW_MODEL in app.address6; the full names
   * keep the keys apart, and they select ids 143 and 146 respectively.
   */
  private static final String CONFIRM_OUTDOOR_VIEW_MODEL = "app.address.confirmoutdoor.AddressViewModel";
  private static final String SUBSCRIPTION_PLANS_VIEW_MODEL = "com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel";
  private static final String ZENTE_RIO_VIEW_MODEL = "com.melvotec.consumer.feature.zenterio.ZenteRioViewModel";
  private static final String SUBSCRIPTION_CANCEL_VIEW_MODEL = "com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelViewModel";
  private static final String CANCEL_REASONS_VIEW_MODEL = "com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel";
  private static final String RETENTION_OFFER_VIEW_MODEL = "app.retention.RetentionOfferViewModel";
  private static final String MIVI_VIA_VIEW_MODEL = "com.melvotec.consumer.feature.mivivia.MiviViaViewModel";
  /**
   * This is a second ZenteRioViewModel, in a v2 package; it maps to id 226, while
   * ZENTE_RIO_VIEW_MODEL maps to 221.
   */
  private static final String ZENTE_RIO_V2_VIEW_MODEL = "com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel";
  private static final String WALLET_VIEW_MODEL = "com.melvotec.consumer.feature.wallet.WalletViewModel";
  private static final String REFERRAL_VIEW_MODEL = "app.feature.referfriend.ReferralViewModel";
  private static final String STORY_VIEW_MODEL = "com.melvotec.consumer.feature.story.StoryViewModel";
  // the help centre's topics, products and reasons
  private static final String HELP_CENTER_VIEW_MODEL = "app.util.collections.HelpCenterViewModel";
  private static final String HELP_CENTER_PRODUCTS_VIEW_MODEL = "app.util.collections.HelpCenterProductsViewModel";
  private static final String HELP_CENTER_EVENT_VIEW_MODEL = "app.util.collections.HelpCenterEventViewModel";
  /**
   * The constant's name and the class's simple name differ; what ties this class to a constructor
   * is its entry with id 239 in the provider map.
   */
  private static final String HELP_CENTER_IMAGES_VIEW_MODEL = "app.util.collections.HelpCenterViewModel2";
  private static final String WELLA_RIA_VIEW_MODEL = "wellaria.ui.WellaRiaViewModel";
  private static final String BADGES_VIEW_MODEL = "badges.BadgesViewModel";
  // the out-of-stock recommendations sheet
  private static final String OOS_RECOMMENDATIONS_VIEW_MODEL = "app.purchase.ui.OosRecommendationsViewModel";

  /**
   * Every SwitchingProvider reads this to reach the app-scoped providers and methods whose objects
   * it passes into view models.
   */
  public final AppComponent appComponent;
  /**
   * There is one handle per component instance, and every case that takes a SavedStateHandle
   * receives this same object; it is null when Builder.build() ran without savedStateHandle()
   * having been called.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Builder.build() calls this; it stores both references without checking either one.
   */
  public ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
  }

  /**
   * The classes whose view models this component builds; the factory hands any other class to
   * its default factory.
   */
  public static Map<Class<?>, Boolean> keySet() {
    // Insertion order plays no part in lookups, so the order here need not match
    // getHiltViewModelMap(); the notification primer, for example, sits at a different place in
    // each.
    Map<String, Boolean> keys = new LinkedHashMap<>();
    // Every value is TRUE, because only the presence of a key matters; a class absent here is
    // never looked up in the provider map, even if it has an entry there.
    keys.put(SPLASH_VIEW_MODEL, Boolean.TRUE);
    keys.put(WELCOME_VIEW_MODEL, Boolean.TRUE);
    keys.put(NAV_BAR_VIEW_MODEL, Boolean.TRUE);
    keys.put(VALVO_LIX_VIEW_MODEL, Boolean.TRUE);
    keys.put(CHECKOUT_VIEW_MODEL, Boolean.TRUE);
    keys.put(CHECKOUT_VOUCHER_VIEW_MODEL, Boolean.TRUE);
    keys.put(PREORDER_OOS_VIEW_MODEL, Boolean.TRUE); // the unavailable-products dialog
    keys.put(CONSENT_PRIMER_VIEW_MODEL, Boolean.TRUE);
    keys.put(PRIVACY_SETTINGS_VIEW_MODEL, Boolean.TRUE);
    keys.put(FEATURE_FLAGS_VIEW_MODEL, Boolean.TRUE); // the flags list's view model takes the flag provider
    keys.put(CART_VIEW_MODEL, Boolean.TRUE);
    keys.put(AGE_VERIFICATION_VIEW_MODEL, Boolean.TRUE);
    keys.put(SUBSTITUTES_VIEW_MODEL, Boolean.TRUE);
    keys.put(HOME_VIEW_MODEL, Boolean.TRUE);
    keys.put(LOGIN_VIEW_MODEL, Boolean.TRUE);
    keys.put(SIGN_UP_VIEW_MODEL, Boolean.TRUE);
    keys.put(FORGOT_PASSWORD_VIEW_MODEL, Boolean.TRUE);
    keys.put(PHONE_VERIFICATION_VIEW_MODEL, Boolean.TRUE);
    keys.put(COUNTRY_LIST_VIEW_MODEL, Boolean.TRUE);
    keys.put(SMS_VERIFICATION_VIEW_MODEL, Boolean.TRUE);
    keys.put(PRODUCT_DETAIL_VIEW_MODEL, Boolean.TRUE);
    keys.put(FAVORITES_VIEW_MODEL, Boolean.TRUE);
    keys.put(ORDER_AGAIN_VIEW_MODEL, Boolean.TRUE);
    keys.put(CATEGORY_VIEW_MODEL, Boolean.TRUE);
    keys.put(DEALS_VIEW_MODEL, Boolean.TRUE);
    keys.put(CATEGORY_DETAIL_VIEW_MODEL, Boolean.TRUE);
    keys.put(SEARCH_VIEW_MODEL, Boolean.TRUE);
    keys.put(COLLECTION_DETAIL_VIEW_MODEL, Boolean.TRUE);
    keys.put(PRODUCT_LIST_VIEW_MODEL, Boolean.TRUE);
    keys.put(ACCOUNT_VIEW_MODEL, Boolean.TRUE);
    keys.put(UPDATE_NAME_VIEW_MODEL, Boolean.TRUE);
    keys.put(ACCOUNT_DETAILS_VIEW_MODEL, Boolean.TRUE);
    keys.put(DELETE_ACCOUNT_VIEW_MODEL, Boolean.TRUE);
    keys.put(PREFERENCES_VIEW_MODEL, Boolean.TRUE);
    keys.put(ORDER_HISTORY_VIEW_MODEL, Boolean.TRUE);
    keys.put(ORDER_DETAILS_VIEW_MODEL, Boolean.TRUE);
    keys.put(ORDER_FEEDBACK_VIEW_MODEL, Boolean.TRUE);
    keys.put(ORDER_TRACKING_VIEW_MODEL, Boolean.TRUE);
    keys.put(INVOICE_VIEW_MODEL, Boolean.TRUE);
    keys.put(SELME_ZO_VIEW_MODEL, Boolean.TRUE);
    keys.put(LORSA_VEX_VIEW_MODEL, Boolean.TRUE);
    keys.put(ADDRESS_SEARCH_VIEW_MODEL, Boolean.TRUE);
    keys.put(ADDRESS_DETAILS_VIEW_MODEL, Boolean.TRUE);
    keys.put(ADDRESS_REFINEMENT_VIEW_MODEL, Boolean.TRUE);
    keys.put(SELECT_OUTDOOR_VIEW_MODEL, Boolean.TRUE);
    keys.put(CONFIRM_OUTDOOR_VIEW_MODEL, Boolean.TRUE);
    // the notification primer, which the consent primer opens for a new user with an address (its key
    // was missing, so Hilt's factory handed the view model to the default factory, which can't make it)
    keys.put(NOTIFICATION_PRIMER_VIEW_MODEL, Boolean.TRUE);
    keys.put(SUBSCRIPTION_PLANS_VIEW_MODEL, Boolean.TRUE);
    keys.put(ZENTE_RIO_VIEW_MODEL, Boolean.TRUE);
    keys.put(SUBSCRIPTION_CANCEL_VIEW_MODEL, Boolean.TRUE);
    keys.put(CANCEL_REASONS_VIEW_MODEL, Boolean.TRUE);
    keys.put(RETENTION_OFFER_VIEW_MODEL, Boolean.TRUE);
    keys.put(MIVI_VIA_VIEW_MODEL, Boolean.TRUE);
    keys.put(ZENTE_RIO_V2_VIEW_MODEL, Boolean.TRUE);
    keys.put(WALLET_VIEW_MODEL, Boolean.TRUE);
    keys.put(REFERRAL_VIEW_MODEL, Boolean.TRUE);
    keys.put(STORY_VIEW_MODEL, Boolean.TRUE);
    keys.put(HELP_CENTER_VIEW_MODEL, Boolean.TRUE);
    keys.put(HELP_CENTER_PRODUCTS_VIEW_MODEL, Boolean.TRUE);
    keys.put(HELP_CENTER_EVENT_VIEW_MODEL, Boolean.TRUE);
    keys.put(HELP_CENTER_IMAGES_VIEW_MODEL, Boolean.TRUE);
    keys.put(WELLA_RIA_VIEW_MODEL, Boolean.TRUE);
    keys.put(BADGES_VIEW_MODEL, Boolean.TRUE);
    keys.put(OOS_RECOMMENDATIONS_VIEW_MODEL, Boolean.TRUE);
    // LazyClassKeyMap keys the result by Class while holding only the names, so building this set
    // does not require loading any view model class.
    return LazyClassKeyMap.of(keys);
  }

  /**
   * Each call builds a fresh map of fresh SwitchingProviders, and all of them hold this component.
   * For example, a request for welcome.WelcomeViewModel finds SwitchingProvider(this, 1), whose
   * get() runs case 1. The numbers have no meaning beyond selecting a case: each must be unique
   * and must have a matching case in get(), or get() throws AssertionError.
   */
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(SPLASH_VIEW_MODEL, new SwitchingProvider(this, 0));
    map.put(WELCOME_VIEW_MODEL, new SwitchingProvider(this, 1));
    map.put(NAV_BAR_VIEW_MODEL, new SwitchingProvider(this, 100));
    map.put(VALVO_LIX_VIEW_MODEL, new SwitchingProvider(this, 190));
    map.put(CHECKOUT_VIEW_MODEL, new SwitchingProvider(this, 191));
    map.put(CHECKOUT_VOUCHER_VIEW_MODEL, new SwitchingProvider(this, 192));
    map.put(PREORDER_OOS_VIEW_MODEL, new SwitchingProvider(this, 193));
    map.put(CONSENT_PRIMER_VIEW_MODEL, new SwitchingProvider(this, 230));
    map.put(PRIVACY_SETTINGS_VIEW_MODEL, new SwitchingProvider(this, 231));
    map.put(NOTIFICATION_PRIMER_VIEW_MODEL, new SwitchingProvider(this, 232));
    map.put(FEATURE_FLAGS_VIEW_MODEL, new SwitchingProvider(this, 233));
    map.put(CART_VIEW_MODEL, new SwitchingProvider(this, 180));
    map.put(AGE_VERIFICATION_VIEW_MODEL, new SwitchingProvider(this, 181));
    map.put(SUBSTITUTES_VIEW_MODEL, new SwitchingProvider(this, 182));
    map.put(HOME_VIEW_MODEL, new SwitchingProvider(this, 150));
    map.put(LOGIN_VIEW_MODEL, new SwitchingProvider(this, 130));
    map.put(SIGN_UP_VIEW_MODEL, new SwitchingProvider(this, 131));
    map.put(FORGOT_PASSWORD_VIEW_MODEL, new SwitchingProvider(this, 132));
    map.put(PHONE_VERIFICATION_VIEW_MODEL, new SwitchingProvider(this, 133));
    map.put(COUNTRY_LIST_VIEW_MODEL, new SwitchingProvider(this, 134));
    map.put(SMS_VERIFICATION_VIEW_MODEL, new SwitchingProvider(this, 135));
    map.put(PRODUCT_DETAIL_VIEW_MODEL, new SwitchingProvider(this, 170));
    map.put(FAVORITES_VIEW_MODEL, new SwitchingProvider(this, 171));
    map.put(ORDER_AGAIN_VIEW_MODEL, new SwitchingProvider(this, 172));
    map.put(CATEGORY_VIEW_MODEL, new SwitchingProvider(this, 160));
    map.put(DEALS_VIEW_MODEL, new SwitchingProvider(this, 161));
    map.put(CATEGORY_DETAIL_VIEW_MODEL, new SwitchingProvider(this, 162));
    map.put(SEARCH_VIEW_MODEL, new SwitchingProvider(this, 163));
    map.put(COLLECTION_DETAIL_VIEW_MODEL, new SwitchingProvider(this, 164));
    map.put(PRODUCT_LIST_VIEW_MODEL, new SwitchingProvider(this, 165));
    map.put(ACCOUNT_VIEW_MODEL, new SwitchingProvider(this, 210));
    map.put(UPDATE_NAME_VIEW_MODEL, new SwitchingProvider(this, 211));
    map.put(ACCOUNT_DETAILS_VIEW_MODEL, new SwitchingProvider(this, 212));
    map.put(DELETE_ACCOUNT_VIEW_MODEL, new SwitchingProvider(this, 213));
    map.put(PREFERENCES_VIEW_MODEL, new SwitchingProvider(this, 214));
    map.put(ORDER_HISTORY_VIEW_MODEL, new SwitchingProvider(this, 200));
    map.put(ORDER_DETAILS_VIEW_MODEL, new SwitchingProvider(this, 201));
    map.put(ORDER_FEEDBACK_VIEW_MODEL, new SwitchingProvider(this, 202));
    map.put(ORDER_TRACKING_VIEW_MODEL, new SwitchingProvider(this, 203));
    map.put(INVOICE_VIEW_MODEL, new SwitchingProvider(this, 204));
    map.put(SELME_ZO_VIEW_MODEL, new SwitchingProvider(this, 140));
    map.put(LORSA_VEX_VIEW_MODEL, new SwitchingProvider(this, 141));
    map.put(ADDRESS_SEARCH_VIEW_MODEL, new SwitchingProvider(this, 142));
    map.put(ADDRESS_DETAILS_VIEW_MODEL, new SwitchingProvider(this, 143));
    map.put(ADDRESS_REFINEMENT_VIEW_MODEL, new SwitchingProvider(this, 144));
    map.put(SELECT_OUTDOOR_VIEW_MODEL, new SwitchingProvider(this, 145));
    map.put(CONFIRM_OUTDOOR_VIEW_MODEL, new SwitchingProvider(this, 146));
    map.put(SUBSCRIPTION_PLANS_VIEW_MODEL, new SwitchingProvider(this, 220));
    map.put(ZENTE_RIO_VIEW_MODEL, new SwitchingProvider(this, 221));
    map.put(SUBSCRIPTION_CANCEL_VIEW_MODEL, new SwitchingProvider(this, 222));
    map.put(CANCEL_REASONS_VIEW_MODEL, new SwitchingProvider(this, 223));
    map.put(RETENTION_OFFER_VIEW_MODEL, new SwitchingProvider(this, 224));
    map.put(MIVI_VIA_VIEW_MODEL, new SwitchingProvider(this, 225));
    map.put(ZENTE_RIO_V2_VIEW_MODEL, new SwitchingProvider(this, 226));
    map.put(WALLET_VIEW_MODEL, new SwitchingProvider(this, 215));
    map.put(REFERRAL_VIEW_MODEL, new SwitchingProvider(this, 216));
    map.put(STORY_VIEW_MODEL, new SwitchingProvider(this, 151));
    map.put(HELP_CENTER_VIEW_MODEL, new SwitchingProvider(this, 205));
    map.put(HELP_CENTER_PRODUCTS_VIEW_MODEL, new SwitchingProvider(this, 206));
    map.put(HELP_CENTER_EVENT_VIEW_MODEL, new SwitchingProvider(this, 207));
    map.put(HELP_CENTER_IMAGES_VIEW_MODEL, new SwitchingProvider(this, 239));
    map.put(WELLA_RIA_VIEW_MODEL, new SwitchingProvider(this, 218));
    map.put(BADGES_VIEW_MODEL, new SwitchingProvider(this, 219));
    map.put(OOS_RECOMMENDATIONS_VIEW_MODEL, new SwitchingProvider(this, 380));
    return LazyClassKeyMap.of(map);
  }

  /**
   * The map is empty, so no view model here goes through an assisted factory, and Hilt's factory
   * takes each one from getHiltViewModelMap() instead.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Stands for one view model by number and holds no instance, so every get() call constructs a
   * new view model and new helper objects.
   */
  public static final class SwitchingProvider implements Provider<ViewModel> {
    public final ViewModelComponentImpl component;
    /**
     * The number that selects the case in get(); it is set once at construction and never changes.
     */
    public final int id;

    public SwitchingProvider(ViewModelComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Nothing is looked up by class here. The id picks a case, and that case pulls dependencies
     * from the app component's providers and methods and creates with new any helpers that belong
     * only to this view model.
     */
    @Override
    public ViewModel get() {
      // Objects taken through c come from the app component. Objects made with new inside a case
      // belong only to the view model being built, unless the case stores one in a local variable
      // and passes it to several constructors.
      AppComponent c = component.appComponent;
      // The order of the cases does not matter (193 comes before 192 with no effect); an id that
      // has no case falls through to default.
      switch (id) {
        case 0:
          // The splash view model takes several values from app-component methods
          // (updateChecker(), getSplashAnimation(), autoLoginParser(),
          // maestroArrangementsUseCase()) rather than from providers, and it gets no
          // SavedStateHandle.
          return new SplashViewModel(c.addressRepositoryProvider.get(), c.updateChecker(),
              c.splashTrackerProvider.get(), c.launchArgumentsRepositoryProvider.get(),
              c.sessionCheckerProvider.get(), c.debugPreferencesProvider.get(), c.getSplashAnimation(),
              c.autoLoginParser(), c.maestroArrangementsUseCase());
        case 1:
          // The welcome screen takes the ResetPasswordLinks object through its INSTANCE field,
          // together with this component's handle as the last argument.
          return new WelcomeViewModel(c.regionPreferenceUpdater(), c.addressRepositoryProvider.get(),
              c.trackerProvider.get(), ResetPasswordLinks.INSTANCE, component.savedStateHandle);
        case 100: {
          // One StringResources is shared by the item mapper and the ReminderCheck. The address
          // repository is fetched twice, once inside AddressRangeChecker and once directly. The
          // tab provider is a new DefaultNavBarProvider made here.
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
              component.savedStateHandle, c.snackbarHostProvider.get(), c.parseDeepLinkUseCaseProvider.get(),
              c.routeToDestinationMapperProvider.get());
        }
        case 190:
          // The state mapper, the tracker wrapper and the StringResources are new for each view
          // model; only the delivery repository comes from the app component.
          return new com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel(
              new valvolix.mapping.ValvoLixViewStateMapper(new app.format.StringResources(c.application)),
              c.deliveryRepositoryProvider.get(), new valvolix.mapping.ValvoLixTracker(c.trackerProvider.get()),
              component.savedStateHandle);
        case 191:
          // The checkout screen needs a whole graph of collaborators that share one state holder,
          // so it is assembled in checkoutViewModel() with this component's handle.
          return checkoutViewModel(c, component.savedStateHandle);
        case 193: // the unavailable-products dialog's view model
          // Unlike the voucher screen beside it, this view model receives no SavedStateHandle; its
          // inputs are the sync source, strings, an impression tracker holder, the app config and
          // the product item mapper.
          return new app.preorder.outofstock.PreorderOosViewModel(c.syncSourceProvider.get(), new app.format.StringResources(c.application),
              new app.preorder.outofstock.ProductImpressionTrackerHolder(c.trackerProvider.get()), c.appConfigProvider.get(),
              c.productItemMapperProvider.get());
        case 192:
          // Two separate StringResources are made here, one for the view model and one inside
          // VoucherMapper. The date checker reads both the feature-flag repository and the session
          // checker.
          return new app.voucher2.CheckoutVoucherViewModel(component.savedStateHandle, c.billingClientProvider.get(),
              new app.format.StringResources(c.application), c.checkoutEventTrackerProvider.get(),
              c.voucherRepositoryProvider.get(),
              new app.voucher.mapping.VoucherMapper(new app.format.StringResources(c.application), c.languageResolverProvider.get()),
              new app.voucher.UsabilityVoucherLogger(new app.steplog.StepLogger()),
              new voucherdate.VoucherDateChecker(c.featureFlagRepositoryProvider.get(), c.sessionCheckerProvider.get()),
              c.verifyEmailUseCaseProvider.get());
        case 230:
          // The consent primer and privacy settings (case 231) take the same category builder and
          // submitter plus a fresh RegionLabels; only the primer also gets an SDK-version provider
          // and the address repository.
          return new com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel(
              c.consentCategoryBuilderProvider.get(), c.consentSubmitterProvider.get(),
              new region.RegionLabels(new app.format.StringResources(c.application), c.hubClientProvider.get()),
              new app.platform.AndroidSdkVersionProvider(), c.trackerProvider.get(), c.addressRepositoryProvider.get());
        case 231:
          // This builds its RegionLabels the same way as the primer does, from a new
          // StringResources and the hub client.
          return new app.consent.PrivacySettingsViewModel(
              c.consentCategoryBuilderProvider.get(), c.consentSubmitterProvider.get(),
              new region.RegionLabels(new app.format.StringResources(c.application), c.hubClientProvider.get()),
              c.trackerProvider.get());
        case 232:
          // Receives only the notification reminder and the tracker; the nav bar (case 100) also
          // reads notificationReminderProvider.
          return new com.melvotec.consumer.feature.notificationprimer.NotificationPrimerViewModel(
              c.notificationReminderProvider.get(), c.trackerProvider.get());
        case 233:
          // Only the feature-flag repository is passed: no handle and no tracker.
          return new app.featureflags.FeatureFlagsViewModel(c.featureFlagRepositoryProvider.get());
        case 180: {
          // strings is shared by the cart view model and its CartLoader. CheckInverter and
          // StatusInverter each wrap a new reader or validator over the user profile repository.
          // The availability checker is cast to AvailabilityCheckerImpl, so binding any other
          // implementation makes this case throw ClassCastException. The sync source, billing
          // client and cart checkout tracker are each fetched twice, once for the loader and once
          // for the view model.
          app.format.StringResources strings = new app.format.StringResources(c.application);
          return new com.melvotec.consumer.feature.cart.CartViewModel(c.basketStoreProvider.get(),
              new app.format.CountMessageFormatter(c.application), c.ageRestrictionCheckerProvider.get(),
              c.checkoutCartServiceProvider.get(), c.sessionCheckerProvider.get(), strings,
              new app.cart.checkout.CheckInverter(new verification.ProfileReader(c.userProfileRepositoryProvider.get())),
              new app.cart.checkout.StatusInverter(new verification.ProfileValidator(c.userProfileRepositoryProvider.get())),
              c.cartTrackerProvider.get(), new app.navigation2.TrackerHolder(c.trackerProvider.get()),
              c.tabNavigationSourceProvider.get(), c.deliveryFeeViewModelProvider.get(),
              new app.cart.di.CartLoader(c.syncSourceProvider.get(), c.recommendationsFlowRepositoryProvider.get(),
                  c.billingClientProvider.get(), c.deliveryRepositoryProvider.get(),
                  (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(), strings,
                  c.cartCheckoutTrackerProvider.get(), c.cartTrackerProvider.get(), c.addressFormConfigProvider.get()),
              c.deliveryTierInteractorProvider.get(), c.cartRepositoryHolderProvider.get(), c.snackbarHostProvider.get(),
              c.pageSourceProvider.get(), c.productItemMapperProvider.get(), c.cartSummaryMapperProvider.get(),
              c.syncSourceProvider.get(), c.billingClientProvider.get(), c.productDetailsProvider.get(),
              c.cartOperationsProvider.get(), c.cartCheckoutTrackerProvider.get(), c.feeAlertSourceProvider.get());
        }
        case 181:
          // Uses the AgeVerificationHolderB holder over the restriction tracker and receives no
          // handle.
          return new ageverification.AgeVerificationViewModel(c.cartRepositoryHolderProvider.get(),
              new age.verification.holder.AgeVerificationHolderB(c.restrictionTrackerProvider.get()),
              new app.navigation2.TrackerHolder(c.trackerProvider.get()));
        case 182:
          // The handle is the first argument here. CandidateProcessor pairs the impression
          // repository with the flag source, built the same way as in the product and listing
          // cases.
          return new com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel(component.savedStateHandle,
              c.substitutionUseCaseProvider.get(), c.ageRestrictionCheckerProvider.get(),
              new app.substitutes2.TrackerHolder(c.trackerProvider.get()), c.cartOperationsProvider.get(),
              c.syncSourceProvider.get(), c.productItemMapperProvider.get(),
              new app.format.CountMessageFormatter(c.application), new app.format.StringResources(c.application),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()));
        case 150:
          // Home receives only objects from the app component: nothing is made here with new, and
          // it gets no handle.
          return new com.melvotec.consumer.feature.home.HomeViewModel(c.toolbarStateLoaderProvider.get(),
              c.homeSectionsLoaderProvider.get(), c.homeItemActionProvider.get(), c.syncSourceProvider.get(),
              c.routeToDestinationMapperProvider.get(),
              c.addressRepositoryProvider.get(), c.addressCartResolverProvider.get(), // the address book sheet
              c.deeplinkResolverProvider.get()); // banner taps
        case 130:
          // A new SignInUseCase per login view model combines the auth API, the auth repository
          // and the customer remote source. identifierSync() is an app-component method call, as
          // it is in sign-up (case 131).
          return new com.melvotec.consumer.feature.login.presentation.LoginViewModel(
              new auth.SignInUseCase(c.authApiProvider.get(), c.authRepositoryProvider.get(), c.customerRemoteSourceProvider.get()),
              new com.melvotec.consumer.feature.login.presentation.LoginTracker(c.trackerProvider.get(), c.identifierSync()),
              c.sessionCheckerProvider.get(),
              new com.melvotec.consumer.feature.login.presentation.UsabilityTracker(new app.steplog.StepLogger()),
              c.signInFlowProvider.get(), c.socialLoginToggleProvider.get(), c.regionPreferenceUpdater(),
              new validation.InputValidator(), c.fingerprintCaptureProvider.get(), component.savedStateHandle);
        case 131:
          // This takes the same sign-in flow, social-login toggle, region updater, InputValidator,
          // fingerprint capture and handle as login, and adds a Delayer, a RegistrationUsability
          // logger and RegionLabels.
          return new app.registration.SignUpViewModel(c.signUpUseCaseProvider.get(),
              new app.registration.RegistrationEffectHandler(c.trackerProvider.get(), c.identifierSync()), new timing.Delayer(),
              new app.registration.RegistrationUsability(new app.steplog.StepLogger()), c.signInFlowProvider.get(),
              c.socialLoginToggleProvider.get(), new region.RegionLabels(new app.format.StringResources(c.application), c.hubClientProvider.get()),
              c.regionPreferenceUpdater(), new validation.InputValidator(), c.fingerprintCaptureProvider.get(), component.savedStateHandle);
        case 132:
          // The forgot-password view model takes the productFetcherProvider object and a tracker
          // holder, with no handle.
          return new forgotpassword.ForgotPasswordViewModel(c.productFetcherProvider.get(), new forgotpassword.TrackerHolder(c.trackerProvider.get()));
        case 133: {
          // byDialingCode is a single instance given both to the view model and to GetCountryInfo,
          // so both resolve countries through the same lookup; strings is shared in the same way.
          app.country.DialingCodeCountryLookup byDialingCode = new app.country.DialingCodeCountryLookup(c.countryRepositoryProvider.get());
          app.format.StringResources strings = new app.format.StringResources(c.application);
          return new app.callbacks.PhoneVerificationViewModel(c.verificationStarterProvider.get(), byDialingCode,
              new app.callbacks.TrackerStateHolder(c.trackerProvider.get()),
              new app.country.GetCountryInfo(c.userProfileRepositoryProvider.get(), strings,
                  new app.country.DefaultCountryProvider(c.languageResolverProvider.get()), byDialingCode),
              new app.country.FeatureFlagSmsCountryChecker(c.featureFlagRepositoryProvider.get()), strings, component.savedStateHandle);
        }
        case 134:
          // Both caches are new for each view model and read the same address form config.
          return new countrylist.CountryListViewModel(c.countryListSourceProvider.get(),
              new countries.CountryFilterCache(c.addressFormConfigProvider.get()), new countries.CountryCache(c.addressFormConfigProvider.get()));
        case 135:
          // The verification starter is the same provider the phone screen (case 133) reads; the
          // handle comes last.
          return new app.verification.SmsVerificationViewModel(c.verificationStarterProvider.get(),
              new app.verification.VerificationTracker(c.trackerProvider.get()), c.userProfileRepositoryProvider.get(),
              new app.format.StringResources(c.application), component.savedStateHandle);
        case 170:
          // Product detail makes two StringResources of its own, one for CartSyncUseCase and one
          // for the view model. It passes the sync source three times: to CartSyncUseCase, to
          // CartRefresher and directly.
          return new app.feed.ui.ProductDetailViewModel(c.hubSlugProductDetailFetcherProvider.get(),
              new cart.sync.CartSyncUseCase(c.syncSourceProvider.get(), c.favoritesRepositoryProvider.get(),
                  new app.format.StringResources(c.application)),
              new cart.sync.CartRefresher(c.syncSourceProvider.get()), c.syncSourceProvider.get(),
              c.favoritesRepositoryProvider.get(), c.toggleFavoriteUseCaseProvider.get(), c.deeplinkResolverProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              c.ageRestrictionCheckerProvider.get(), c.routeToDestinationMapperProvider.get(), c.cartOperationsProvider.get(),
              c.productDetailsProvider.get(), new app.feed.ui.ProductDetailTracking(c.trackerProvider.get(),
                  c.hubClientProvider.get(), c.addressRepositoryProvider.get()),
              new app.tracking.SnackbarTracker(c.trackerProvider.get()), new app.format.StringResources(c.application),
              new app.format.CountMessageFormatter(c.application), new app.steplog.StepLogger(),
              c.feeAlertSourceProvider.get());
        case 171:
          // Favourites takes both the favourites repository holder and the favourites repository
          // itself, plus the cart operations, product details and fee alert source shared across
          // the listing cases.
          return new com.melvotec.consumer.feature.favorites.FavoritesViewModel(c.favoritesRepositoryHolderProvider.get(),
              c.loadCartItemsUseCaseProvider.get(), c.syncSourceProvider.get(), c.favoritesRepositoryProvider.get(),
              new app.format.CountMessageFormatter(c.application), c.ageRestrictionCheckerProvider.get(),
              c.tabNavigationSourceProvider.get(), c.trackerProvider.get(), c.productItemMapperProvider.get(),
              c.productDetailsProvider.get(), c.cartOperationsProvider.get(), c.feeAlertSourceProvider.get());
        case 172:
          // Order again adds to the cart through its own use case, and the feature-flag repository
          // is its last argument.
          return new app.orderagain.OrderAgainViewModel(c.fetchOrderAgainUseCaseProvider.get(), c.addToCartUseCaseProvider.get(),
              c.ageRestrictionCheckerProvider.get(), c.syncSourceProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              new app.orderagain.ProductTracking(c.trackerProvider.get()), c.routeToDestinationMapperProvider.get(),
              new app.format.CountMessageFormatter(c.application), new app.format.StringResources(c.application),
              c.cartOperationsProvider.get(), c.productDetailsProvider.get(), c.featureFlagRepositoryProvider.get());
        case 160:
          // The category view model wraps the app's Moshi instance in a MoshiHolder and receives
          // the handle as its third argument.
          return new com.melvotec.consumer.feature.category.CategoryViewModel(c.categoryUseCaseProvider.get(),
              new app.category.TrackerHolder(c.trackerProvider.get()), component.savedStateHandle,
              new app.category2.MoshiHolder(c.moshiProvider.get()));
        case 161:
          // Deals gets VisibleTabIndex.INSTANCE and two section builders, one for deals and one
          // for the cart; the cart builder has its own StringResources and VoucherMapper.
          // introBannerPolicy is passed to both the cart builder and the view model. The
          // SnackbarHost here is made with new, whereas cases 100 and 180 take theirs from
          // snackbarHostProvider.
          return new com.melvotec.consumer.feature.deals.DealsViewModel(listing.VisibleTabIndex.INSTANCE,
              c.syncSourceProvider.get(),
              new app.cart.sections.DealsSectionBuilder(c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
                  c.productItemMapperProvider.get(), c.featureFlagRepositoryProvider.get()),
              new app.deals.ui.TrackerHolder(c.trackerProvider.get()), new app.format.CountMessageFormatter(c.application),
              c.productDetailsProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              c.dealsRepositoryProvider.get(), c.cartOperationsProvider.get(), c.navBarSelectionSourceProvider.get(),
              c.introBannerPolicyProvider.get(),
              new app.cart.sections.CartSectionBuilder(new app.format.StringResources(c.application), c.syncSourceProvider.get(),
                  c.ageRestrictionCheckerProvider.get(),
                  new app.voucher.mapping.VoucherMapper(new app.format.StringResources(c.application), c.languageResolverProvider.get()),
                  c.productItemMapperProvider.get(),
                  new app.cart.sections.BannerMapper(c.sessionCheckerProvider.get(), c.userProfileRepositoryProvider.get()),
                  c.featureFlagRepositoryProvider.get(), c.introBannerPolicyProvider.get()),
              c.ageRestrictionCheckerProvider.get(), c.productListStoreProvider.get(),
              c.routeToDestinationMapperProvider.get(),
              new app.deals.ui.UsabilityLoggerHolder(new app.steplog.StepLogger()), new app.snackbar.SnackbarHost(),
              c.feeAlertSourceProvider.get(), c.featureFlagRepositoryProvider.get());
        case 162:
          // Two CategoryPageFactory objects are made, one inside CartPlacementAssembler and one
          // passed directly; the handle is the last argument.
          return new app.category.detail.CategoryDetailViewModel(c.categoryDetailsRepositoryProvider.get(),
              new app.category2.CartPlacementAssembler(c.syncSourceProvider.get(), c.productItemMapperProvider.get(),
                  c.ageRestrictionCheckerProvider.get(), new app.category2.CategoryPageFactory()),
              new app.category2.CategoryListingBuilderImpl(), c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
              c.routeToDestinationMapperProvider.get(), c.cartOperationsProvider.get(), c.productDetailsProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              new app.format.CountMessageFormatter(c.application), new app.category2.ListingStateMapper(),
              c.featureFlagRepositoryProvider.get(), new app.category2.CategoryPageFactory(),
              new app.category.detail.CategoryDetailAnalytics(c.trackerProvider.get()), component.savedStateHandle);
        case 163:
          // Search receives neither a handle nor a tracker, and both of its use cases come from
          // the app component.
          return new com.melvotec.consumer.feature.search.SearchViewModel(c.searchUseCaseProvider.get(),
              c.searchRequestUseCaseProvider.get(), c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
              c.productItemMapperProvider.get(), c.routeToDestinationMapperProvider.get(),
              new app.format.CountMessageFormatter(c.application), c.feeAlertSourceProvider.get());
        case 164:
          // The handle comes first. DefaultCartViewMapper is built from the same four inputs as
          // the deals section builder: sync source, age checker, product item mapper and flags.
          return new com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel(component.savedStateHandle,
              c.collectionFetcherProvider.get(), new app.format.CountMessageFormatter(c.application),
              c.ageRestrictionCheckerProvider.get(), c.syncSourceProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              c.routeToDestinationMapperProvider.get(), c.trackerProvider.get(), new app.steplog.StepLogger(),
              c.cartOperationsProvider.get(), c.productDetailsProvider.get(),
              new app.cart.view.DefaultCartViewMapper(c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
                  c.productItemMapperProvider.get(), c.featureFlagRepositoryProvider.get()),
              c.feeAlertSourceProvider.get(), c.featureFlagRepositoryProvider.get());
        case 165:
          // This also takes VisibleTabIndex.INSTANCE, and it gets the sync source twice: once
          // inside ProductListLoader and once as the last argument.
          return new com.melvotec.consumer.feature.productlist.ProductListViewModel(listing.VisibleTabIndex.INSTANCE,
              new app.format.CountMessageFormatter(c.application), c.productDetailsProvider.get(),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              new app.productlist.loader.ProductListLoader(c.productListStoreProvider.get(), c.syncSourceProvider.get()),
              c.cartOperationsProvider.get(), c.ageRestrictionCheckerProvider.get(), c.routeToDestinationMapperProvider.get(),
              new app.snackbar.SnackbarHost(), new app.inject.TrackerManagerHolder(c.trackerProvider.get()),
              component.savedStateHandle, c.feeAlertSourceProvider.get(), c.syncSourceProvider.get());
        case 210: {
          // pages, a LegalPages over the debug preferences, is passed as both the second and the
          // seventh argument, so both parameters hold the same object.
          app.account.data.LegalPages pages = new app.account.data.LegalPages(c.debugPreferencesProvider.get());
          return new account.ui.AccountViewModel(c.accountStateFlowSourceProvider.get(), pages,
              c.verifyEmailUseCaseProvider.get(), c.logoutUseCase(), new account.ui.UserProfileTracker(c.trackerProvider.get()),
              c.routeToDestinationMapperProvider.get(), pages,
              new app.format.StringResources(c.application), c.featureFlagRepositoryProvider.get());
        }
        case 211:
          // Name editing validates with a new InputValidator, as login and sign-up do, and reads
          // the handle last.
          return new com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel(c.userProfileRepositoryProvider.get(),
              new validation.InputValidator(), new com.melvotec.consumer.feature.userupdatename.UserUpdateNameTracker(c.trackerProvider.get()),
              new app.format.StringResources(c.application), component.savedStateHandle);
        case 212:
          // Account details reads the user profile, the preferences and their translations, and
          // receives no handle.
          return new com.melvotec.consumer.feature.accountdetails.AccountDetailsViewModel(c.userProfileRepositoryProvider.get(),
              c.preferencesRepositoryProvider.get(), c.preferencesTranslationsProvider.get(),
              new com.melvotec.consumer.feature.accountdetails.AccountDetailsTracker(c.trackerProvider.get()),
              new app.format.StringResources(c.application));
        // delete account
        case 213:
          // Takes logoutUseCase() from an app-component method, as the account view model (case
          // 210) does, together with the delete request.
          return new app.deleteaccount.DeleteAccountViewModel(c.logoutUseCase(), c.deleteRequestProvider.get(),
              new app.deleteaccount.AccountDeletionTracker(c.trackerProvider.get()));
        // preferences
        case 214: {
          // resources is shared by the filter view model and its RegionLabels. The preferences
          // repository goes both into PreferenceListSaver and straight to the view model.
          app.format.StringResources resources = new app.format.StringResources(c.application);
          return new app.soldavik.ui.FilterViewModel(c.preferenceLoaderProvider.get(),
              new preferences.PreferenceListSaver(c.preferencesRepositoryProvider.get()), c.userProfileRepositoryProvider.get(),
              c.preferencesRepositoryProvider.get(), c.preferencesTranslationsProvider.get(), resources,
              new region.RegionLabels(resources, c.hubClientProvider.get()),
              new app.soldavik.ui.SoldaVikTracker(c.trackerProvider.get()), component.savedStateHandle);
        }
        case 200:
          // The tab checker is built over a new DefaultNavBarProvider, separate from the one in
          // case 100, and this case takes no handle.
          return new com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel(
              c.orderListUseCaseProvider.get(), new cancellation.OrderCancellationMapper(), new app.orders.OrderListMapper(),
              c.routeToDestinationMapperProvider.get(), new app.navbar2.MyFlinkTabChecker(new app.navbar2.DefaultNavBarProvider()),
              c.tabNavigationSourceProvider.get(), new app.steplog.StepLogger());
        case 201:
          // The CLIPBOARD_SERVICE system service is cast to ClipboardManager, which is the type
          // Android returns for that name. The session id source here is the same provider that
          // the feedback, invoice and help-centre cases read.
          return new app.fee.OrderDetailsViewModel(component.savedStateHandle, c.cardOrderServiceProvider.get(), c.sessionIdSourceProvider.get(),
              c.routeToDestinationMapperProvider.get(), c.deeplinkResolverProvider.get(),
              new app.clipboard.ClipboardHelper((android.content.ClipboardManager) c.application.getSystemService(android.content.Context.CLIPBOARD_SERVICE)),
              new app.format.StringResources(c.application), new app.fees2.FeeInfoTracker(c.trackerProvider.get()));
        case 202:
          // TextTranslator pairs the velvaLor repository with the session id source, the same pair
          // that the help-centre helpers receive.
          return new app.feedback.ValvoLixViewModel(new app.translation.TextTranslator(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()),
              component.savedStateHandle, new app.feedback.AnalyticsFeedbackTracker(c.trackerProvider.get()));
        case 203:
          // Order tracking receives the handle first, then the order fetch and self-cancellation
          // use cases.
          return new app.checkout.flow.OrderTrackingViewModel(component.savedStateHandle, c.orderFetchUseCaseProvider.get(),
              c.selfCancellationUseCaseProvider.get(), new app.format.StringResources(c.application));
        case 204:
          // InvoiceUrlBuilder combines the session id source and the session store; the view model
          // itself gets the tracker unwrapped.
          return new com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel(
              new invoice.InvoiceUrlBuilder(c.sessionIdSourceProvider.get(), c.sessionStoreProvider.get()),
              c.trackerProvider.get(), component.savedStateHandle);
        case 140:
          // Takes the address cart resolver and the location fetcher, both of which the route view
          // model (case 144) also reads.
          return new selmezo.SelmeZoViewModel(c.addressCartResolverProvider.get(), c.locationFetcherProvider.get(),
              new app.format.StringResources(c.application), component.savedStateHandle, c.trackerProvider.get(),
              c.addressRepositoryProvider.get());
        case 141:
          // Builds its own LocationUpdateRequester and PermissionChecker from the application and
          // receives no handle.
          return new com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel(
              new app.location.LocationUpdateRequester(c.application), c.reverseGeocoderProvider.get(), c.trackerProvider.get(),
              new app.places.AddressResolver(c.hubDetailFetcherProvider.get()), new app.permissions.PermissionChecker(c.application));
        case 142:
          // Two PermissionChecker objects are made here, one for the view model and one inside
          // LocationPermissionTracker, both over the application.
          return new com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel(
              c.syncSourceProvider.get(), new app.places.AddressResolver(c.hubDetailFetcherProvider.get()),
              new app.format.StringResources(c.application), c.reverseGeocoderProvider.get(),
              new app.location.LocationUpdateRequester(c.application), new app.permissions.PermissionChecker(c.application),
              component.savedStateHandle, c.placesSearchRepositoryProvider.get(),
              new app.location3.LocationPermissionTracker(c.trackerProvider.get(), new app.permissions.PermissionChecker(c.application)),
              new app.steplog.StepLogger(), c.placeLocationResolverProvider.get());
        case 143:
          // Address details takes the hub client and the address cart resolver alongside the
          // address repository and the handle.
          return new app.address6.AddressViewModel(c.addressRepositoryProvider.get(), c.hubClientProvider.get(),
              c.addressCartResolverProvider.get(), new app.format.StringResources(c.application),
              new app.address6.AddressTrackerHolder(c.trackerProvider.get()), component.savedStateHandle);
        case 144:
          // Two StringResources are made, one passed directly and one inside RegionLabels.
          // GeoDistance is new here, just as it is in the nav bar's range checker.
          return new address.refinement.presentation.RouteViewModel(c.addressCartResolverProvider.get(),
              c.regionPreferenceUpdater(), new app.format.StringResources(c.application), c.locationFetcherProvider.get(),
              new app.location.GeoDistance(), new app.tracking2.MapTracker(c.trackerProvider.get()), c.pdtInfoLoaderProvider.get(),
              c.emailSubmitterProvider.get(), new region.RegionLabels(new app.format.StringResources(c.application), c.hubClientProvider.get()),
              component.savedStateHandle);
        // the meeting point's select screen (the device location, the Places reverse geocoder, the
        // delivery-area answer, the selected address, the delivery areas) and its confirm step
        case 145:
          // As in case 142, the permission tracker gets its own PermissionChecker; the second
          // tracker holder, ci.TrackerHolder, wraps the same tracker provider.
          return new com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel(
              c.locationRepositoryProvider.get(), c.reverseGeocoderProvider.get(),
              new app.places.AddressResolver(c.hubDetailFetcherProvider.get()), c.addressRepositoryProvider.get(),
              c.locationFetcherProvider.get(),
              new app.location3.LocationPermissionTracker(c.trackerProvider.get(), new app.permissions.PermissionChecker(c.application)),
              new ci.TrackerHolder(c.trackerProvider.get()), component.savedStateHandle);
        case 146:
          // The confirm step takes strings, the address cart resolver, a tracker holder and the
          // handle, and nothing else.
          return new app.address.confirmoutdoor.AddressViewModel(new app.format.StringResources(c.application),
              c.addressCartResolverProvider.get(), new app.address.confirmoutdoor.TrackerHolder(c.trackerProvider.get()),
              component.savedStateHandle);
        case 220: {
          // One launcher per screen: the drop-in and the payment components read the plan it holds.
          actioncomponent.SubscriptionPaymentLauncher launcher = new actioncomponent.SubscriptionPaymentLauncher();
          // requests is shared by all four action-component calls and by PaymentActionHandler, so
          // they all build payment requests from the same ContextHolder and DeviceIdProvider.
          actioncomponent.PaymentRequestBuilder requests = new actioncomponent.PaymentRequestBuilder(
              new actioncomponent.ContextHolder(c.application), new app.hub.device.DeviceIdProvider(c.application));
          // subscriptionActionComponent(requests, launcher) is called four times with identical
          // inputs to fill the four component parameters. The address form config is read twice,
          // once for the redirect helper and once for the handler.
          return new com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel(
              c.subscriptionActionComponent(requests, launcher), new actioncomponent.PaymentActionHandler(
                  new actioncomponent.ActionRedirectHelper(c.addressFormConfigProvider.get()), c.subscriptionRemoteSourceProvider.get(),
                  requests, c.hubClientProvider.get(), c.addressRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
                  c.addressFormConfigProvider.get()),
              c.subscriptionActionComponent(requests, launcher), c.subscriptionActionComponent(requests, launcher),
              c.subscriptionActionComponent(requests, launcher),
              new app.checkout.paymentmethods.DefaultCountdownProvider(new app.checkout.paymentmethods.SystemCurrentDateTime()),
              new app.checkout.paymentmethods.SubscriptionStatusPoller(c.subscriptionRepositoryProvider.get()),
              new actioncomponent.ConfigurationProviderImpl(), c.paymentMethodsSourceProvider.get(),
              new app.format.StringResources(c.application), c.getSubscriptionPlansProvider.get(),
              c.getSubscriptionPlansViewStateProvider.get(), launcher, component.savedStateHandle,
              new region.RegionLabels(new app.format.StringResources(c.application), c.hubClientProvider.get()),
              new app.subscription.tracking.SubscriptionTracker(c.trackerProvider.get()), new app.steplog.StepLogger());
        }
        case 221:
          // MembershipStateBuilder and SubscriptionTextLoader each read the subscription
          // repository and each make their own StringResources.
          return new com.melvotec.consumer.feature.zenterio.ZenteRioViewModel(
              new membership.MembershipStateBuilder(c.subscriptionRepositoryProvider.get(), c.userProfileRepositoryProvider.get(),
                  new app.format.StringResources(c.application),
                  new app.subscription.SubscriptionTextLoader(c.subscriptionRepositoryProvider.get(), new app.format.StringResources(c.application))),
              c.subscriptionStateLoaderProvider.get(),
              new com.melvotec.consumer.feature.zenterio.TrackerHolder(c.trackerProvider.get()));
        case 222:
          // The tracker is cast to TrackerManager, so a different tracker type bound to
          // trackerProvider would make this case throw ClassCastException.
          return new com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelViewModel(
              c.cancellationLandingUseCaseProvider.get(),
              new com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelTracker((app.analytics.TrackerManager) c.trackerProvider.get()));
        case 223:
          // The loader, the eligibility checker and the use case are three separate objects over
          // the same subscription repository provider.
          return new com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel(
              new subscriptioncancel.reasons.retention.CancelReasonsLoader(c.subscriptionRepositoryProvider.get(), new app.format.StringResources(c.application)),
              new subscriptioncancel.reasons.retention.RetentionEligibilityChecker(c.subscriptionRepositoryProvider.get()),
              new subscriptioncancel.reasons.retention.CancelReasonsUseCase(c.subscriptionRepositoryProvider.get()),
              new com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.TrackerHolder(c.trackerProvider.get()));
        case 224:
          // Retention offer takes the handle first, then its use case, the subscription repository
          // and a TrackerManagerHolder.
          return new app.retention.RetentionOfferViewModel(component.savedStateHandle, c.retentionOfferUseCaseProvider.get(),
              c.subscriptionRepositoryProvider.get(), new app.inject.TrackerManagerHolder(c.trackerProvider.get()));
        case 225:
          // Takes the summary loader, the subscription repository, a tracker holder, the handle
          // and the feature flags.
          return new com.melvotec.consumer.feature.mivivia.MiviViaViewModel(c.summaryLoaderProvider.get(), c.subscriptionRepositoryProvider.get(),
              new app.mivivia.SubscriptionTrackerHolder(c.trackerProvider.get()), component.savedStateHandle, c.featureFlagRepositoryProvider.get());
        // the second manage screen
        case 226:
          // Unlike case 221, this builds no membership state; it takes the handle and the
          // subscription state loader that case 221 also reads.
          return new com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel(component.savedStateHandle,
              c.subscriptionStateLoaderProvider.get(), new com.melvotec.consumer.feature.zenterio.v2.TrackerHolder(c.trackerProvider.get()),
              c.routeToDestinationMapperProvider.get());
        // the wallet
        case 215:
          // The wallet takes deleteWalletPaymentMethodProvider's and setPaymentMethodAsProvider's
          // objects, the wallet payment methods repository and a new WalletTracker.
          return new com.melvotec.consumer.feature.wallet.WalletViewModel(c.deleteWalletPaymentMethodProvider.get(),
              new app.format.StringResources(c.application), c.walletPaymentMethodsRepositoryProvider.get(),
              c.setPaymentMethodAsProvider.get(), new app.wallet.inject.WalletTracker(c.trackerProvider.get()));
        // refer a friend
        case 216:
          // As in case 201, the clipboard system service is cast to ClipboardManager, here for a
          // ClipboardCopier.
          return new app.feature.referfriend.ReferralViewModel(c.referralResultProvider.get(),
              new app.referfriend.ClipboardCopier((android.content.ClipboardManager) c.application.getSystemService(android.content.Context.CLIPBOARD_SERVICE)),
              c.routeToDestinationMapperProvider.get(), c.tabNavigationSourceProvider.get(),
              new app.feature.referfriend.ActionTracker(c.trackerProvider.get()));
        // the story screen; its stories are the ones the home feed stored
        case 151:
          // The story progress repository, age checker and product item mapper each go both into
          // StoryMapper and to the view model.
          return new com.melvotec.consumer.feature.story.StoryViewModel(c.storyProgressRepositoryProvider.get(),
              new app.batch.StoryMapper(c.storyProgressRepositoryProvider.get(), c.pageSourceProvider.get(),
                  c.ageRestrictionCheckerProvider.get(), c.productItemMapperProvider.get()),
              c.cartStoryLoaderProvider.get(), c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(),
              c.deeplinkResolverProvider.get(), c.routeToDestinationMapperProvider.get(), c.productDetailsProvider.get(),
              c.cartOperationsProvider.get(), new app.format.CountMessageFormatter(c.application),
              new app.story.StoryTrackerHolder(c.trackerProvider.get()),
              new app.preload.CandidateProcessor(c.impressionRepositoryProvider.get(), c.flagSourceProvider.get()),
              component.savedStateHandle);
        // the help centre; its three view models share the report in progress
        case 205:
          // The article and voucher lookups each pair the velvaLor repository with the session id
          // source. helpCenterCacheProvider is also read by cases 206, 207 and 239.
          return new app.util.collections.HelpCenterViewModel(new app.helpcenter.tracking.HelpCenterTrackerImpl(c.trackerProvider.get()),
              c.intercomWrapperProvider.get(), c.helpCenterTopicsUseCaseProvider.get(),
              new app.image.HelpCenterArticle(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()),
              new app.image.VoucherLookup(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()),
              c.helpCenterCacheProvider.get(), c.sessionCheckerProvider.get(), component.savedStateHandle);
        case 206:
          // Its ListRequest uses the same repository and session id source pair as the lookups in
          // case 205.
          return new app.util.collections.HelpCenterProductsViewModel(c.helpCenterCacheProvider.get(),
              new app.helpcenter.tracking.HelpCenterTrackerImpl(c.trackerProvider.get()), c.routeToDestinationMapperProvider.get(),
              new app.image.ListRequest(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()));
        case 207:
          // Needs only the help-centre cache and a new tracker implementation.
          return new app.util.collections.HelpCenterEventViewModel(c.helpCenterCacheProvider.get(),
              new app.helpcenter.tracking.HelpCenterTrackerImpl(c.trackerProvider.get()));
        // the photo step; its photos go up through the image loader
        case 239:
          // ImageLoader combines the repository, the session id source, the application, the
          // address form config and a new ImageCompressor.
          return new app.util.collections.HelpCenterViewModel2(new app.helpcenter.tracking.HelpCenterTrackerImpl(c.trackerProvider.get()),
              c.routeToDestinationMapperProvider.get(), new app.image.ImageLoader(c.velvaLorRepositoryProvider.get(),
              c.sessionIdSourceProvider.get(), c.application, c.addressFormConfigProvider.get(), new app.image.ImageCompressor()),
              c.helpCenterCacheProvider.get());
        // the voucher wallet and badges
        case 218:
          // Gets vouchers through its use case and receives the handle as the last argument.
          return new wellaria.ui.WellaRiaViewModel(c.getVouchersUseCaseProvider.get(), c.routeToDestinationMapperProvider.get(),
              new com.melvotec.consumer.feature.wellaria.WellaRiaTrackerHolder(c.trackerProvider.get()), component.savedStateHandle);
        case 219:
          // BadgesInteractor reads the time from a new SystemTimeSource wrapped in
          // TimeProviderHolder. Two StringResources are made, one for the interactor and one for
          // the view model.
          return new badges.BadgesViewModel(new ki.BadgesInteractor(c.badgesServiceProvider.get(),
              new ki.TimeProviderHolder(new app.time.SystemTimeSource()), new app.format.StringResources(c.application)),
              c.routeToDestinationMapperProvider.get(), new app.format.StringResources(c.application),
              new badges.BadgesTrackerHolder(c.trackerProvider.get()), c.tabNavigationSourceProvider.get(), component.savedStateHandle);
        // the out-of-stock recommendations sheet
        case 380:
          // FetchOosRecommendations combines the recommendations repository, the hub client and
          // the session id source; the remaining arguments match the listing cases, with the
          // handle last.
          return new app.purchase.ui.OosRecommendationsViewModel(
              new com.melvotec.consumer.component.bottomsheetoosrecommendations.FetchOosRecommendations(
                  c.oosRecommendationsRepositoryProvider.get(), c.hubClientProvider.get(), c.sessionIdSourceProvider.get()),
              c.syncSourceProvider.get(), c.ageRestrictionCheckerProvider.get(), c.productItemMapperProvider.get(),
              c.routeToDestinationMapperProvider.get(), new app.purchase.ui.OosTracker(c.trackerProvider.get()),
              new app.steplog.StepLogger(), new app.format.CountMessageFormatter(c.application),
              c.cartOperationsProvider.get(), c.productDetailsProvider.get(), component.savedStateHandle);
        // Reached only by an id that has no case, for example 999; the AssertionError carries that
        // id as its message.
        default:
          throw new AssertionError(id);
      }
    }

    /** One payment method's action handler of the checkout screen; each method's component state is its own type. */
    private static <S extends com.adyen.checkout.components.core.PaymentComponentState>
        com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<S> actionHandler(AppComponent c,
            checkout.flow.CheckoutPaymentHandler results, app.checkout.delivery.DeliveryViewModel holder,
            app.checkout4.CheckoutEventTracker events, app.analytics.checkout.CheckoutMeasurementListener logger,
            app.di.AddressFormConfig config) {
      // Each call makes a new handler from the app's cart details fetcher and checkout use case
      // plus the shared checkout objects; the type parameter is fixed only by the variable the
      // result is assigned to.
      return new com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<>(c.cartDetailsFetcherProvider.get(),
          c.checkoutUseCaseProvider.get(), results, holder, events, logger, config);
    }

    // the checkout screen's state holder, alert and handlers, one set per view model
    private static ViewModel checkoutViewModel(AppComponent c, SavedStateHandle handle) {
      // A single StringResources serves the whole checkout graph built below.
      app.format.StringResources strings = new app.format.StringResources(c.application);
      // holder is the DeliveryViewModel over the handle; nearly every checkout collaborator below
      // receives this one object, so they all work against the same instance.
      app.checkout.delivery.DeliveryViewModel holder = new app.checkout.delivery.DeliveryViewModel(handle);
      // alert needs holder, so it must be created after holder.
      checkout.flow.UpdateCheckoutAlertState alert = new checkout.flow.UpdateCheckoutAlertState(holder, strings);
      app.checkout4.CheckoutEventTracker events = c.checkoutEventTrackerProvider.get();
      app.analytics.checkout.CheckoutMeasurementListener logger = c.checkoutLoggerProvider.get();
      com.melvotec.consumer.checkout.usecase.CheckoutStepsApi steps = c.checkoutStepsApiProvider.get();
      com.melvotec.consumer.checkout.usecase.PaymentMethodsSource methods = c.checkoutPaymentMethodsSourceProvider.get();
      app.cart.remote.BillingClient carts = c.billingClientProvider.get();
      // adyenState is passed to processOrder, results, sync, pay and the quantity warning handler.
      app.checkout.payment.AdyenActionStorage adyenState = c.adyenActionStorageProvider.get();
      app.di.AddressFormConfig config = c.addressFormConfigProvider.get();
      // orderIds wraps carts with a StepLogger, and processOrder and the view model share it.
      app.cart.sync.CartSyncWorker orderIds = new app.cart.sync.CartSyncWorker(carts, new app.steplog.StepLogger());
      // processOrder needs holder and events, so both are built first. The ThrottledRefreshPolicy
      // over the system clock and debug preferences is made for processOrder alone, and the cart
      // details DAO is taken from the cart details database.
      checkout.flow.CheckoutPaymentFlow processOrder = new checkout.flow.CheckoutPaymentFlow(c.addressRepositoryProvider.get(),
          adyenState, c.syncSourceProvider.get(), orderIds, logger,
          new session.refresh.ThrottledRefreshPolicy(new app.time.SystemTimeSource(), c.debugPreferencesProvider.get()),
          c.cartSubmitterProvider.get(), c.pdtRepositoryProvider.get(), c.deliveryRepositoryProvider.get(), carts,
          new app.cart5.CartRunner(c.cartDetailsDatabaseProvider.get().cartDetailsDao()), c.badgesServiceProvider.get(),
          c.voucherRepositoryProvider.get(), holder, events);
      // results needs processOrder and alert, so it must come after both; it then goes into every
      // action handler, the redirect handler, AdyenPaymentFlow and the view model.
      checkout.flow.CheckoutPaymentHandler results = new checkout.flow.CheckoutPaymentHandler(adyenState, steps, logger,
          strings, processOrder, holder, events, alert, methods);
      // params resolves payment parameters from the service config, the payment methods, holder
      // and carts; sync, pay, the card initializer, AdyenPaymentFlow and the view model all use
      // it.
      com.melvotec.consumer.checkout.usecase.DefaultPaymentParamsResolver params =
          new com.melvotec.consumer.checkout.usecase.DefaultPaymentParamsResolver(c.checkoutServiceConfigProvider.get(),
              c.checkoutPaymentMethodsProvider.get(), holder, carts);
      // The five handlers get identical arguments; only the component-state type differs, which
      // fixes at compile time which handler serves which component.
      com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<com.adyen.checkout.googlepay.GooglePayComponentState> googlePay =
          actionHandler(c, results, holder, events, logger, config);
      com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<com.adyen.checkout.ideal.IdealComponentState> ideal =
          actionHandler(c, results, holder, events, logger, config);
      com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<com.adyen.checkout.instant.InstantComponentState> instant =
          actionHandler(c, results, holder, events, logger, config);
      com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<com.adyen.checkout.paybybank.PayByBankComponentState> payByBank =
          actionHandler(c, results, holder, events, logger, config);
      com.melvotec.consumer.checkout.adyen.CheckoutActionHandler<com.adyen.checkout.card.CardComponentState> card =
          actionHandler(c, results, holder, events, logger, config);
      // redirect goes both into AdyenPaymentFlow and directly to the view model.
      com.melvotec.consumer.checkout.adyen.AdyenComponentHandler redirect =
          new com.melvotec.consumer.checkout.adyen.AdyenComponentHandler(results, config);
      // sync is created once and passed to both PaymentActionHandler and the view model.
      checkout.flow.AdyenConfigSynchronizer sync = new checkout.flow.AdyenConfigSynchronizer(adyenState,
          c.checkoutServiceConfigProvider.get(), params, holder, events, alert);
      // pay takes googlePay, ideal, instant and payByBank directly, and card only through
      // CardCheckoutInitializerImpl, along with the Adyen flow, sync and validation. The
      // availability checker is cast to AvailabilityCheckerImpl, so binding another implementation
      // throws ClassCastException.
      checkout.flow.PaymentActionHandler pay = new checkout.flow.PaymentActionHandler(googlePay, ideal, instant, payByBank,
          adyenState, params,
          new checkout.flow.CardCheckoutInitializerImpl(card, params, strings, carts, holder, events, alert),
          new checkout.flow.AdyenPaymentFlow(c.paymentRequestBuilderProvider.get(), redirect, c.checkoutUseCaseProvider.get(),
              c.cartDetailsFetcherProvider.get(), params, results, carts, holder, events, alert, logger, config),
          sync,
          new com.melvotec.consumer.checkout.usecase.CheckoutValidationUseCaseImpl(logger, c.deliveryOptionValidatorProvider.get(),
              holder, (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(), alert,
              c.deliveryOptionsLoaderProvider.get(), strings),
          holder, events, alert);
      // The view model takes googlePay, ideal, instant, payByBank and redirect directly but not
      // card. Two refreshers are made: CheckoutRefresherImpl, with the order planner and user
      // profile, and CheckoutRefresher, with payment methods. The handle is passed here as well as
      // inside holder.
      return new app.analytics.checkout.CheckoutViewModel(c.addressRepositoryProvider.get(), googlePay, ideal, instant,
          payByBank, redirect, c.cartTrackingStoreProvider.get(), orderIds, logger, params, strings,
          c.subscriptionStatusProvider.get(),
          new checkout.flow.CheckoutRefresherImpl(steps, carts, holder, events, alert, c.orderPlannerProvider.get(),
              c.userProfileRepositoryProvider.get()),
          results, pay, new checkout.flow.AddressLookupController(c.addressRepositoryProvider.get(), holder, config),
          new checkout.flow.DeliveryOptionsHandler(c.cartTrackingStoreProvider.get(), steps, logger,
              c.deliveryOptionsLoaderProvider.get(), c.deliveryRepositoryProvider.get(), carts, holder, events, alert,
              c.orderPlannerProvider.get()),
          new checkout.flow.CheckoutRefresher(steps, methods, carts, holder, events, alert),
          new checkout.flow.VoucherApplyService(steps, methods, carts, holder, events, alert, logger, c.voucherRepositoryProvider.get()),
          new checkout.flow.RemoveVoucherUseCase(steps, methods, carts, holder, events, alert, logger,
              c.voucherRepositoryProvider.get(), c.cartTrackingStoreProvider.get()),
          sync,
          new checkout.flow.CheckoutLoaderImpl(c.cartTrackingStoreProvider.get(), steps, c.deliveryOptionsLoaderProvider.get(),
              carts, holder, events, alert, c.orderPlannerProvider.get()),
          new checkout.flow.QuantityWarningHandlerImpl(adyenState, c.syncSourceProvider.get(), steps, alert, carts, holder, events),
          new checkout.flow.AmountUpdaterImpl(steps, carts, holder, events, alert, logger),
          new checkout.flow.PaymentMethodHashHandlerImpl(methods, holder, events, alert),
          c.norleNorSourceProvider.get(),
          new checkout.flow.CheckoutFlowController(steps, logger, c.deliveryOptionsLoaderProvider.get(), methods, strings, carts,
              holder, events, alert, c.userProfileRepositoryProvider.get(), c.voucherRepositoryProvider.get()),
          processOrder, handle, holder, new region.RegionLabels(strings, c.hubClientProvider.get()), events, alert);
    }
  }

  /**
   * Hilt's view-model component builder: takes the view model's SavedStateHandle and lifecycle.
   */
  public static final class Builder implements ViewModelComponentBuilder {
    /**
     * The app component is fixed for the builder's lifetime and is given to every component the
     * builder builds.
     */
    public final AppComponent appComponent;
    /**
     * This stays null until savedStateHandle() is called, and build() passes along whatever value
     * is here.
     */
    public SavedStateHandle savedStateHandle;

    public Builder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      // Each call replaces the previous handle and returns this builder so calls can be chained.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is accepted for the builder interface but not stored, and nothing in this
      // component reads it.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Returns a new component on each call; components built from one builder share its app
      // component and its most recently set handle.
      return new ViewModelComponentImpl(appComponent, savedStateHandle);
    }
  }
}
