/*
 * Builds the app-wide object graph by hand and lazily. The constructor only registers one
 * SwitchingProvider per binding, each keyed by an int id, and wraps almost all of them in Dagger's
 * DoubleCheck so that the first get() builds the object and every later get() returns it.
 * SwitchingProvider.get() switches on its id, pulls each dependency through this component's
 * provider fields, and constructs the implementation, so an object comes into being the first time
 * something that needs it is asked for. injectApp fills the application's fields from these
 * providers, and the public factory methods build short-lived objects afresh on each call from the
 * shared ones. Child components (view models and the retained activity scope) receive this
 * component through self and resolve against the same providers.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import address.AddressRepositoryImpl;
import address.OutdoorLocationPrefs;
import address3.AddressRepository;

import api.HubLocatorApi;
import api.HubRepository;
import api.HubRepositoryImpl;

import app.analytics.Tracker;
import app.analytics.TrackerManager;
import app.analytics2.EppoClientWrapper;
import app.analytics2.EppoClientWrapperImpl;
import app.analytics2.FeatureFlagStore;
import app.analytics2.FlagProvider;
import app.analytics2.FlagProviderImpl;
import app.cart.measurement.Action2;
import app.cart.measurement.DatadogInitializer;
import app.cart.measurement.DatadogLogger;
import app.cart.measurement.RemoteLogger;
import app.analytics2.SharedPrefsFeatureFlagStore;
import app.config.AppConfig;
import app.crash.CrashlyticsDelegate;
import app.customer.CustomerApi;
import app.customer.CustomerRemoteSource;
import app.debug.DebugSettings;
import app.debug.SharedPreferencesDebugSettings;
import app.di.AddressFormConfig;
import app.format.StringResources;
import app.hub.repository.HubClient;
import app.hub.repository.HubSelector;
import app.hub.repository.HubSelectorOptions;
import app.hub.repository.HubStore;
import app.hub.repository.SharedPrefsHubStore;
import app.intercom.ChatSdk;
import app.intercom.IntercomErrorLogger;
import app.intercom.IntercomServiceImpl;
import app.intercom.IntercomUserSyncer;
import app.checkout.async.UserProfileRepositoryImpl;
import app.voucher.lookup.VoucherLookup;
import app.launcharguments.LaunchArgumentsRepository;
import app.launcharguments.LaunchArgumentsRepositoryImpl;
import app.locale.DeviceLocale;
import app.locale.LanguageResolver;
import app.mobileconfig.MobileConfigApi;
import app.mobileconfig.MobileConfigRepository;
import app.network.api.VelvaLorApi2;
import app.network.api.VelvaLorRepository;
import app.network2.ApiClient;
import app.network2.NetworkConfig;
import app.time.SystemTimeSource;
import app.update.UpdateChecker;
import app.update.UpdateConfig;

import appstate.AppStateLifecycleObserver;
import appstate.AppStateRepository;

import auth.AuthRepository;
import auth.AuthRepositoryImpl;
import auth.SessionChecker;
import auth.SignInUseCase;

import authapi.AuthApi;
import authapi.BackendAuthApi;
import authapi.SessionStore;

import com.melvotec.consumer.FlinkApp;
import com.melvotec.consumer.repository.address.database.AddressDatabase;
import com.segment.analytics.kotlin.android.AndroidAnalyticsKt;
import com.segment.analytics.kotlin.core.Analytics;
import app.json.adapter.ItemListAdapterFactory;
import app.cart.model.ProductContext;
import app.cart.model.ProductContextAdapter;
import com.melvotec.consumer.api.internal.models.productdetail.ProductDetailComponentAdapters;
import com.melvotec.consumer.library.navawareroute.models.AdInfoAdapter;
import com.melvotec.consumer.library.navawareroute.models.TrackingOriginAdapters;
import api.RecommendationsRepository;
import api.RecommendationsRepositoryImpl;
import api.RecommendationsService;
import app.cart6.ProductDetailsProvider;
import app.cart.view.CollectionFetcher;
import app.cart.view.CollectionFetcherImpl;
import app.categories.CategoryHolder;
import app.categories.CategoryHolderImpl;
import app.category2.CategoryDetailsRepository;
import app.category2.CategoryUseCase;
import app.category2.LoadCategoryDetailsUseCaseImpl;
import app.category2.CategoryUseCaseImpl;
import app.category2.LoadCategoriesUseCaseImpl;
import app.collection.CollectionDependencies;
import app.collection.CollectionService;
import order.collection.CollectionSource;
import app.categories.CategoryRepository;
import app.categories.CategoryRepositoryImpl;
import app.categories2.CategoryService;
import app.deals.DealsFetcher;
import app.deals2.DealsService;
import app.delivery2.DeliveryCallback;
import app.delivery2.HomeSectionsLoader;
import app.delivery2.HomeSectionsLoader2;
import app.delivery2.Marker;
import app.delivery2.OrderTrackingBannerUseCase;
import app.home.OrderBannerStore;
import app.pdp.PdpApi;
import app.pdp.PdpDataSource;
import app.pdp.PdpRepositoryImpl;
import app.pdt.repository.PdtStore;
import app.pdt.repository.SharedPrefsPdtStore;
import app.search2.SearchApi;
import app.search2.SearchRepository;
import app.search2.SearchRepositoryImpl;
import app.steplog.StepLogger;
import app.tracking3.EventTracker;
import app.tracking3.FavoritesRepository;
import app.tracking3.FavoritesRepositoryImpl;
import app.tracking3.FavoritesSkuMigration;
import com.melvotec.consumer.library.mdq.db.MdqAcknowledgeDatabase;
import com.melvotec.consumer.repository.favorites.database.FavoritesDatabase;
import session.refresh.ThrottledRefreshPolicy;
import voucher.VoucherCodeParser;
import voucher.VoucherSorter;
import vouchers.VoucherRepository;
import vouchers.VoucherSource;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.DoubleCheck;

import hub.RegionPreferenceUpdater;

import java.util.Collections;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import session.id.SessionIdProvider;
import session.id.SessionIdSource;

import splash.AutoLoginParser;
import splash.GetSplashAnimation;
import splash.MaestroArrangementsApplier;
import splash.MaestroArrangementsUseCase;
import splash.MapAutoLoginParser;
import splash.SplashAnimationProvider;
import splash.SplashTracker;
import splash.SplashTrackerImpl;

import tracking.TrackingIdProvider;

import apicall.PaymentMethodsRemoteSource;
import apicall.PaymentMethodsService;
import app.checkout.paymentmethods.GetPaymentMethodsImpl;
import app.wallet.HubPaymentMethodUseCase;
import app.wallet.SetPaymentMethodAsUseCase;
import app.wallet.WalletPaymentMethodsRepository;
import com.melvotec.consumer.checkout.usecase.PaymentMethodsFetcher;
import ads.AdsRepository;
import ads.cache.AdGroupIdCache;
import ads.cache.AdTrackingRepository;
import ads.cache.CandidatesDecisionIdCache;
import api.ConsumerApi;
import api.ProductRepository;
import api.ProductRepositoryImpl;
import app.billing.CartRepositoryImpl;
import app.billing.PrepareCartUseCase;
import app.cart.remote.BillingClient;
import app.cart.source.CartTrackingStore;
import app.cart4.PageSource;
import app.pdt.repository.ServiceAreaRepository;
import app.pdt.repository.ServiceAreaRepositoryImpl;
import app.skus.SkuHolder;
import app.skus.SkuHolderImpl;
import app.vouchers.VoucherDependencies;
import app.vouchers.VouchersService;
import auth.UserIdWorkaround;
import cart.AddNeedsSkuMigrationColumn;
import cart.CreateCartEntityMigration;
import cart.RebuildCartEntityMigration;
import cart.remote.CartApi;
import cart.remote.RemoteCartRepository;
import com.melvotec.consumer.repository.cart.database.CartDatabase;
import checkout.CheckoutRepositoryImpl;
import checkout.CheckoutService;
import app.badges.BadgesService;
import app.badges.BadgesServiceImpl;
import app.pelleren.BadgePrefs;
import app.pelleren.PelleRen;
import app.pelleren.PelleRenPresenter;
import app.stories.PrefsStoryProgressDataSource;
import app.stories.StoryProgressRepository;
import app.stories.StoryProgressRepositoryImpl;
import app.subscription.SubscriptionRepositoryImpl;
import app.subscriptions.SubscriptionApi;
import accountdeletion.DeleteRequest;
import com.melvotec.consumer.api.UserService;
import auth.VerifyEmailUseCase;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import api.WaitlistRepository;
import app.consent3.ConsentRepository;
import app.consent3.ConsentRepositoryImpl;
import app.consent3.SharedPrefsConsentDataSource;
import app.countries.CountryDataSource;
import app.countries.CountryRepository;
import com.melvotec.consumer.api.WaitlistService;
import pdt.info.EmailSubmitter;
import ads.preferences.PreferencesRepositoryImpl;
import ads.preferences.PreferencesTranslationsProviderImpl;
import app.fees.preferences.PreferencesDependencies;
import app.fees.preferences.PreferencesService;
import preferences.domain.PreferencesRepository;
import preferences.domain.PreferencesTranslationsProvider;
import preferences.domain.SharedPrefsPreferencesVersionStore;
import app.catalog.CatalogRepository;
import app.catalog.CatalogRepositoryImpl;
import locale.GetLocale;
import address2.AddressResultFactory;
import android.location.Geocoder;
import app.places.ForwardGeocoder;
import app.places.ReverseGeocoder;
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository;
import app.consent3.FirebaseConsentUpdater;
import consent.ConsentCategoryBuilder;
import consent.ConsentSubmitter;
import app.delivery.DorriZoApi;
import app.delivery.DorriZoRepository;
import app.delivery.DorriZoRepositoryImpl;
import app.dorrizo.DeliveryTierRepository;
import subscription.SubscriptionStatusProvider;
import subscription.SubscriptionStatusProviderImpl;

import app.cart.CartApplier;
import app.cart.CartSyncRepository;
import app.cart.ProductCountUpdater;
import app.cart.SyncSource;
import app.cart.wiring.CartRepositoryHolder;
import app.cart6.CartOperations;
import app.delivery3.AddressStore;
import app.delivery3.AddressStoreImpl;
import app.delivery3.DeliveryRepository;
import app.delivery3.DeliveryRepositoryImpl;
import order.plan.PlannedOrderLoader;
import order.plan.PlannedOrderResolver;
import order.plan.RouteFetcher;
import app.delivery.DeliveryTierCalculator;
import app.delivery.DorriZoApi;
import app.delivery.DorriZoRepository;
import app.delivery.DorriZoRepositoryImpl;
import subscription.SubscriptionStatusProviderImpl;

/**
 * The app's singleton component, as BaseApplication's component manager hands it out: it builds
 * the app-wide objects once, each from its implementation, fills the Application's fields and
 * gives the screens' view models through Hilt's view-model factory.
 * Parent of SourceComponentImpl (retained scope) and the activity components.
 */
public final class AppComponent extends ActivityComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /**
   * The application is the Context behind every SharedPreferences file, Room database, Geocoder,
   * StringResources and system service built below, so those objects are tied to the process
   * rather than to any screen. It is assigned first in the constructor and read later, when get(),
   * injectApp or a factory method runs.
   */
  public final BaseApplication application;

  /**
   * An alias of this, handed to the providers and child components built from it.
   */
  public final AppComponent self = this;

  /**
   * Each provider field is assigned once in the constructor and read by SwitchingProvider.get()
   * through the component reference. Because each field holds a provider rather than an object,
   * the order of declarations and assignments does not matter. No get() may run before the
   * constructor has assigned every field, though, or a case would dereference a null field.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<NetworkConfig> networkConfigProvider;
  public final Provider<AppStateRepository> appStateRepositoryProvider;
  public final Provider<AppStateLifecycleObserver> appStateLifecycleObserverProvider;
  public final Provider<CrashlyticsDelegate> crashlyticsDelegateProvider;
  public final Provider<AppConfig> appConfigProvider;
  public final Provider<DebugSettings> debugPreferencesProvider;
  public final Provider<SessionStore> sessionStoreProvider;
  public final Provider<Analytics> analyticsProvider;
  public final Provider<TrackingIdProvider> trackingIdProvider;
  public final Provider<Moshi> moshiProvider;
  public final Provider<ApiClient> apiClientProvider;
  public final Provider<RemoteLogger> remoteLoggerProvider;
  /**
   * This binding is unscoped, so each get() runs case 13 and yields a new object. Every repository
   * below that takes it therefore holds its own instance rather than a shared one.
   */
  public final Provider<AddressFormConfig> addressFormConfigProvider;
  /**
   * Typed as Action2 but filled by case 14 with DatadogInitializer. injectApp stores it on the
   * application, and building it first builds the session checker, which in turn needs the auth
   * api.
   */
  public final Provider<Action2> initializeDatadogProvider;
  public final Provider<SessionChecker> sessionCheckerProvider;
  public final Provider<AuthApi> authApiProvider;
  public final Provider<SessionIdSource> sessionIdSourceProvider;
  public final Provider<HubClient> hubClientProvider;
  public final Provider<HubRepository> hubRepositoryProvider;
  public final Provider<HubStore> hubStoreProvider;
  public final Provider<DeviceLocale> deviceLocaleProvider;
  public final Provider<LanguageResolver> languageResolverProvider;
  public final Provider<AddressRepository> addressRepositoryProvider;
  public final Provider<AddressDatabase> addressDatabaseProvider;
  public final Provider<VelvaLorRepository> velvaLorRepositoryProvider;
  /**
   * Typed FlagProvider and filled by case 26 with FlagProviderImpl. Dozens of bindings take this
   * single instance, so every flag read in the graph goes through one object. Its first build
   * pulls in the client wrapper, remote logger, hub client, session checker, tracker and tracking
   * id.
   */
  public final Provider<FlagProvider> featureFlagRepositoryProvider;
  public final Provider<EppoClientWrapper> eppoClientWrapperProvider;
  public final Provider<FeatureFlagStore> featureFlagStoreProvider;
  /**
   * Case 29 fills this with a TrackerManager. Case 1503 casts the value back to TrackerManager, so
   * binding any other Tracker here would make that cast throw ClassCastException when the
   * delivery-fee view model is first built.
   */
  public final Provider<Tracker> trackerProvider;
  public final Provider<MobileConfigRepository> mobileConfigRepositoryProvider;
  public final Provider<SplashTracker> splashTrackerProvider;
  public final Provider<LaunchArgumentsRepository> launchArgumentsRepositoryProvider;
  public final Provider<CustomerRemoteSource> customerRemoteSourceProvider;
  public final Provider<AuthRepository> authRepositoryProvider;
  public final Provider<ChatSdk> intercomWrapperProvider;
  public final Provider<FavoritesDatabase> favoritesDatabaseProvider;
  public final Provider<MdqAcknowledgeDatabase> mdqAcknowledgeDatabaseProvider;
  public final Provider<VoucherCodeParser> voucherCodeParserProvider;
  public final Provider<app.deals2.DealsRepository> dealsRemoteRepositoryProvider;
  /**
   * Typed DealsFetcher, but case 307 fills it with app.deals.DealsRepository, which wraps the
   * remote app.deals2.DealsRepository from case 306. Case 1305 casts the value back to the
   * concrete class, so the two must stay in step.
   */
  public final Provider<DealsFetcher> dealsRepositoryProvider;
  public final Provider<VoucherSource> voucherRepositoryProvider;
  public final Provider<RecommendationsRepository> recommendationsRepositoryProvider;
  /**
   * Typed DeliveryCallback but built as HomeSectionsLoader2 (case 310). Both HomeSectionsLoader
   * (case 312) and HomeSectionLoader (case 852) receive this one instance.
   */
  public final Provider<DeliveryCallback> homeSectionsLoader2Provider;
  public final Provider<CategoryRepository> homeCategoryRepositoryProvider;
  public final Provider<HomeSectionsLoader> homeSectionsLoaderProvider;
  public final Provider<PdtStore> pdtStoreProvider;
  public final Provider<PdpDataSource> pdpRepositoryProvider;
  public final Provider<SearchRepository> searchRepositoryProvider;
  public final Provider<app.categories2.CategoryRepository> categoryRemoteRepositoryProvider;
  public final Provider<ProductDetailsProvider> productDetailsProvider;
  public final Provider<CategoryHolder> searchCategoryCacheProvider;
  public final Provider<LoadCategoriesUseCaseImpl> loadCategoriesUseCaseProvider;
  public final Provider<CategoryUseCase> categoryUseCaseProvider;
  public final Provider<CollectionSource> collectionRepositoryProvider;
  public final Provider<CollectionFetcher> collectionFetcherProvider;
  public final Provider<FavoritesRepository> favoritesRepositoryProvider;
  public final Provider<OrderBannerStore> orderBannerStoreProvider;
  public final Provider<OrderTrackingBannerUseCase> orderTrackingBannerUseCaseProvider;
  public final Provider<CategoryDetailsRepository> categoryDetailsRepositoryProvider;
  public final Provider<PaymentMethodsRemoteSource> paymentMethodsRemoteSourceProvider;
  public final Provider<app.checkout.paymentmethods.PaymentMethodsRepository> getPaymentMethodsProvider;
  public final Provider<PaymentMethodsFetcher> checkoutPaymentMethodsProvider;
  public final Provider<WalletPaymentMethodsRepository> walletPaymentMethodsRepositoryProvider;
  public final Provider<HubPaymentMethodUseCase> deleteWalletPaymentMethodProvider;
  public final Provider<SetPaymentMethodAsUseCase> setPaymentMethodAsProvider;
  public final Provider<CartTrackingStore> cartTrackingStoreProvider;
  public final Provider<RemoteCartRepository> remoteCartRepositoryProvider;
  public final Provider<SkuHolder> freeProductsStoreProvider;
  public final Provider<VoucherDependencies> voucherDependenciesProvider;
  public final Provider<ServiceAreaRepository> pdtRepositoryProvider;
  public final Provider<BillingClient> billingClientProvider;
  public final Provider<CartDatabase> cartDatabaseProvider;
  public final Provider<ProductRepository> productRepositoryProvider;
  public final Provider<PageSource> pageSourceProvider;
  public final Provider<AdsRepository> adsRepositoryProvider;
  public final Provider<CheckoutRepositoryImpl> checkoutRepositoryProvider;
  public final Provider<PrepareCartUseCase> prepareCartUseCaseProvider;
  public final Provider<BadgesService> badgesServiceProvider;
  /**
   * Holds one kotlinx MainScope for the whole app. PelleRenPresenter (case 208) and
   * DeviceSyncManager (case 1104) both launch into it, so their work outlives screens. Nothing in
   * this component cancels it.
   */
  public final Provider<CoroutineScope> appScopeProvider;
  public final Provider<PelleRen> pelleRenProvider;
  public final Provider<StoryProgressRepository> storyProgressRepositoryProvider;
  public final Provider<app.subscriptions.SubscriptionRepository> subscriptionRemoteSourceProvider;
  public final Provider<app.subscription.SubscriptionRepository> subscriptionRepositoryProvider;
  public final Provider<DeleteRequest> deleteRequestProvider;
  public final Provider<VerifyEmailUseCase> verifyEmailUseCaseProvider;
  public final Provider<WaitlistRepository> waitlistRepositoryProvider;
  public final Provider<EmailSubmitter> emailSubmitterProvider;
  public final Provider<CountryRepository> countryRepositoryProvider;
  public final Provider<ConsentRepository> consentRepositoryProvider;
  public final Provider<PreferencesRepository> preferencesRepositoryProvider;
  public final Provider<PreferencesTranslationsProvider> preferencesTranslationsProvider;
  public final Provider<GetLocale> getLocaleProvider;
  public final Provider<CatalogRepository> deliveryAreasRepositoryProvider;
  public final Provider<ReverseGeocoder> reverseGeocoderProvider;
  public final Provider<ForwardGeocoder> forwardGeocoderProvider;
  public final Provider<UserProfileRepository> userProfileRepositoryProvider;
  public final Provider<ConsentSubmitter> consentSubmitterProvider;
  public final Provider<ConsentCategoryBuilder> consentCategoryBuilderProvider;
  public final Provider<SubscriptionStatusProvider> subscriptionStatusProvider;
  public final Provider<DeliveryTierRepository> deliveryTierRepositoryProvider;
  public final Provider<CartApplier> cartApplierProvider;
  public final Provider<SyncSource> syncSourceProvider;
  public final Provider<CartRepositoryHolder> cartRepositoryHolderProvider;
  public final Provider<CartOperations> cartOperationsProvider;
  public final Provider<AddressStore> addressStoreProvider;
  public final Provider<DeliveryRepository> deliveryRepositoryProvider;
  public final Provider<app.analytics.checkout.CheckoutMeasurementListener> checkoutLoggerProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.CartDetailsFetcher> cartDetailsFetcherProvider;
  /**
   * Declared by its interface, yet cases 1006, 1051, 1420, 1502 and 1503 cast the value to
   * AvailabilityCheckerImpl. Those casts hold only while case 754 keeps building that class.
   */
  public final Provider<app.delivery3.AvailabilityChecker> availabilityCheckerProvider;
  public final Provider<app.billing.OrderPlanner> orderPlannerProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.DeliveryOptionsFetcher> deliveryOptionsLoaderProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.DeliveryOptionValidator> deliveryOptionValidatorProvider;
  public final Provider<checkout2.QuantitiesFetcher> quantitiesFetcherProvider;
  public final Provider<location.LocationRepository> locationRepositoryProvider;
  public final Provider<app.location.LocationFetcher> locationFetcherProvider;
  public final Provider<app.delivery2.SlotStateResolver> slotStateResolverProvider;
  public final Provider<app.delivery2.ToolbarStateLoader> toolbarStateLoaderProvider;
  public final Provider<app.delivery2.HomeSectionLoader> homeSectionLoaderProvider;
  public final Provider<app.preload.ImpressionRepository> impressionRepositoryProvider;
  public final Provider<app.checkout.payment.AdyenActionStorage> adyenActionStorageProvider;
  public final Provider<app.checkout.payment.CheckoutServiceConfig> checkoutServiceConfigProvider;
  public final Provider<app.checkout.payment.PaymentRequestBuilder> paymentRequestBuilderProvider;
  public final Provider<com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase> cartDetailsDatabaseProvider;
  public final Provider<app.cart5.CheckoutUseCase> cartDetailsUseCaseProvider;
  public final Provider<app.checkout4.CheckoutEventTracker> checkoutEventTrackerProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.CheckoutUseCase> checkoutUseCaseProvider;
  public final Provider<app.cart5.CartSubmitterImpl> cartSubmitterProvider;
  public final Provider<app.account.state.AccountStateFlowSource> accountStateFlowSourceProvider;
  public final Provider<app.delivery2.ShouldShowReminder> shouldShowReminderProvider;
  public final Provider<app.delivery2.OutdoorExpiredBannerUseCase> outdoorExpiredBannerUseCaseProvider;
  public final Provider<app.delivery2.AddressMismatchErrorUseCase> addressMismatchErrorUseCaseProvider;
  public final Provider<app.delivery2.DeliveryOptionsUseCase> deliveryOptionsUseCaseProvider;
  public final Provider<app.referfriend.ReferralResult> referralResultProvider;
  public final Provider<app.retention.RetentionOfferUseCase> retentionOfferUseCaseProvider;
  public final Provider<subscription.cancel.CancellationLandingUseCase> cancellationLandingUseCaseProvider;
  public final Provider<subscriptioncancel.reasons.retention.CancelReasonsUseCase> cancelReasonsUseCaseProvider;
  public final Provider<subscriptioncancel.reasons.retention.RetentionEligibilityChecker> retentionEligibilityCheckerProvider;
  public final Provider<app.referfriend.ClipboardWriter> clipboardWriterProvider;
  public final Provider<app.delivery2.ReminderDismissRecorder> reminderDismissRecorderProvider;
  public final Provider<app.checkout3.HomeEventTracker> homeEventTrackerProvider;
  public final Provider<app.delivery2.AddressTooltipUseCase> addressTooltipUseCaseProvider;
  public final Provider<app.delivery2.DeliveryAddressValidator> deliveryAddressValidatorProvider;
  public final Provider<api.UserRepository> userRepositoryProvider;
  public final Provider<catalog.fetch.ProductFetcher> productFetcherProvider;
  public final Provider<countries.CountryListSource> countryListSourceProvider;
  public final Provider<braze.BrazeIdStore> brazeIdStoreProvider;
  public final Provider<app.braze.DeviceSyncManager> deviceSyncManagerProvider;
  /**
   * Typed api.AddressApi but filled by case 1105 with SignUpRepositoryImpl. Google sign-in (case
   * 1106) and SignUpUseCase (case 1455) share this one instance.
   */
  public final Provider<api.AddressApi> signUpClientProvider;
  public final Provider<credential.google.SignInFlow> signInFlowProvider;
  public final Provider<credential.google.CredentialResolver> credentialResolverProvider;
  public final Provider<verification.VerificationStarter> verificationStarterProvider;
  public final Provider<auth.SocialLoginToggle> socialLoginToggleProvider;

  /**
   * Filled by case 1150 with SearchUseCaseImpl. The next field's case 1151 builds
   * SearchRequestUseCaseImpl from the same hub client, session id source and search repository,
   * but as a separate object.
   */
  public final Provider<app.cart2.QueryExecutor> searchUseCaseProvider;
  public final Provider<app.cart2.SearchQueryHandler> searchRequestUseCaseProvider;
  public final Provider<searchhistory.SearchHistoryStore> searchHistoryRepositoryProvider;
  public final Provider<recommendations3.RecommendationsRepository> recommendationsFlowRepositoryProvider;
  public final Provider<listing.ProductListStore> productListStoreProvider;
  public final Provider<app.shopping.LoadCartItemsUseCase> loadCartItemsUseCaseProvider;
  public final Provider<app.shopping.ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;
  public final Provider<app.shopping.RepositoryHolder> favoritesRepositoryHolderProvider;
  public final Provider<app.voucher.usecase.GetVouchersUseCase> getVouchersUseCaseProvider;
  public final Provider<com.google.android.libraries.places.api.net.PlacesClient> placesClientProvider;
  public final Provider<app.location.PlacesSearchRepository> placesSearchRepositoryProvider;
  public final Provider<suggestion.QueryProvider> helpCenterTopicsUseCaseProvider;
  public final Provider<app.orderagain2.OrderAgainSource> orderAgainSourceProvider;
  public final Provider<app.discount.DiscountLabelVisibility> discountLabelVisibilityProvider;
  public final Provider<ageverification2.ProductItemMapper> productItemMapperProvider;
  public final Provider<restrictions.RestrictionTracker> restrictionTrackerProvider;
  public final Provider<ageverification2.AgeRestrictionChecker> ageRestrictionCheckerProvider;
  public final Provider<com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase> fetchOrderAgainUseCaseProvider;
  public final Provider<app.cart.analytics.CartCheckoutTracker> cartCheckoutTrackerProvider;
  public final Provider<app.cart.checkout.CheckoutCartService> checkoutCartServiceProvider;
  public final Provider<app.fees3.FeeAlertSource> feeAlertSourceProvider;
  public final Provider<cart.add.AddToCartUseCase> addToCartUseCaseProvider;
  public final Provider<app.delivery.DeliveryTierInteractor> deliveryTierInteractorProvider;
  public final Provider<app.cart.summary.CartSummaryMapper> cartSummaryMapperProvider;
  public final Provider<app.address5.NorleNorSource> norleNorSourceProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.CheckoutStepsApi> checkoutStepsApiProvider;
  public final Provider<com.melvotec.consumer.feature.productdetail.usecase.HubSlugProductDetailFetcher> hubSlugProductDetailFetcherProvider;
  public final Provider<app.subscription.SubscriptionTextLoader> subscriptionTextLoaderProvider;
  public final Provider<app.summary.SummaryLoader> summaryLoaderProvider;
  public final Provider<pdt.info.PdtInfoLoader> pdtInfoLoaderProvider;
  public final Provider<app.batch.CartStoryLoader> cartStoryLoaderProvider;
  public final Provider<app.cart.sections.DealsFetcher> dealsFetcherProvider;
  public final Provider<subscriptioncancel.ExpiryInfoLoader> expiryInfoLoaderProvider;
  public final Provider<subscriptioncancel.reasons.retention.CancelReasonsLoader> cancelReasonsLoaderProvider;
  public final Provider<app.ui.hilt.SubscriptionStateLoader> subscriptionStateLoaderProvider;
  public final Provider<ixbenia.IxbeNiaProvider> ixbeNiaProvider;
  /**
   * Unscoped, so each get() wraps the shared payment-methods repository from case 201 in a new
   * DefaultPaymentMethodsSource. The repository is common to all of them, while each wrapper is
   * new.
   */
  public final Provider<app.checkout.paymentmethods.PaymentMethodsSource> paymentMethodsSourceProvider;
  public final Provider<com.melvotec.consumer.checkout.usecase.PaymentMethodsSource> checkoutPaymentMethodsSourceProvider;
  public final Provider<fingerprint.FingerprintCapture> fingerprintCaptureProvider;
  public final Provider<app.substitutes.SubstituteRepository> substituteRepositoryProvider;
  public final Provider<app.substitutes2.SubstitutionUseCase> substitutionUseCaseProvider;
  public final Provider<app.recommendations.OosRecommendationsRepository> oosRecommendationsRepositoryProvider;
  public final Provider<featureflag.FlagSource> flagSourceProvider;
  public final Provider<preferences.PreferenceLoader> preferenceLoaderProvider;
  public final Provider<auth.SignUpUseCase> signUpUseCaseProvider;
  public final Provider<com.melvotec.consumer.repository.order.impl.database.OrderDatabase> orderDatabaseProvider;
  public final Provider<orders.OrdersRepository> ordersRepositoryProvider;
  public final Provider<orders.OrderRepository> orderRepositoryProvider;
  public final Provider<app.orders.OrderListUseCase> orderListUseCaseProvider;
  public final Provider<orderflow.OrderFetchUseCase> orderFetchUseCaseProvider;
  public final Provider<orderflow.OrderStatusUseCase> orderStatusUseCaseProvider;
  public final Provider<orderflow.SelfCancellationUseCase> selfCancellationUseCaseProvider;
  public final Provider<app.rating.SaveLastOrderUseCase> saveLastOrderUseCaseProvider;
  public final Provider<app.rating.ShouldPromptUseCase> shouldPromptUseCaseProvider;
  public final Provider<app.delivery2.HomeDependencies> homeDependenciesProvider;
  public final Provider<app.navbar2.TabNavigationSource> tabNavigationSourceProvider;
  public final Provider<app.navbar2.NavBarSelectionSource> navBarSelectionSourceProvider;
  /**
   * Typed BasketStore but filled by case 1502 with a CheckoutViewModel. Because the binding is
   * wrapped in DoubleCheck, there is one app-wide instance rather than one per screen from the
   * view-model factory.
   */
  public final Provider<app.basket.BasketStore> basketStoreProvider;
  /**
   * Like the basket binding, this view model is built by case 1503 and memoized here, so every
   * consumer of this provider receives the same object.
   */
  public final Provider<app.deliveryfee.DeliveryFeeViewModel> deliveryFeeViewModelProvider;
  public final Provider<app.notifications.NotificationReminder> notificationReminderProvider;
  /**
   * One EventChannelImpl (case 1505) shared app-wide. Whoever posts to it and whoever listens must
   * both obtain it from this provider to see each other's events.
   */
  public final Provider<events.EventChannel> addressBookTriggerProvider;
  public final Provider<app.snackbar.SnackbarHost> snackbarHostProvider;
  /**
   * The deep-link chain runs from here onward. This provider builds DeepLinkResolver (case 1600),
   * case 1602 wraps it with tab navigation, and case 1604 wraps that in ParseDeepLinkUseCase.
   */
  public final Provider<app.deeplink.LinkHandler> linkHandlerProvider;
  public final Provider<app.deeplink.DeeplinkResolver> deeplinkResolverProvider;
  public final Provider<app.navigation.RouteToDestinationMapper> routeToDestinationMapperProvider;
  public final Provider<deeplink.ParseDeepLinkUseCase> parseDeepLinkUseCaseProvider;
  public final Provider<app.cart.di.CartTracker> cartTrackerProvider;
  public final Provider<app.checkout.paymentmethods.GetSubscriptionPlans> getSubscriptionPlansProvider;
  public final Provider<app.checkout.paymentmethods.GetSubscriptionPlansViewState> getSubscriptionPlansViewStateProvider;
  public final Provider<com.melvotec.consumer.feature.home.DefaultItemAction> homeItemActionProvider;
  public final Provider<app.cart.sections.IntroBannerPolicy> introBannerPolicyProvider;
  public final Provider<app.order.cards.CardOrderService> cardOrderServiceProvider;
  public final Provider<app.location.HubDetailFetcher> hubDetailFetcherProvider;
  public final Provider<app.location.AddressCartResolver> addressCartResolverProvider;
  public final Provider<app.places.PlaceLocationResolver> placeLocationResolverProvider;
  // the help centre's report in progress, shared by its screens' view models
  public final Provider<app.helpcenter.ProductStateHolder> helpCenterCacheProvider;

  /**
   * Only creates providers; no get() runs here, so constructing the component builds none of the
   * graph. Every id passed must have a matching case in SwitchingProvider.get(), and that case
   * must return the field's type, because the cast to T there is unchecked. The self field is
   * already set when this body runs, since field initializers run first.
   */
  public AppComponent(BaseApplication application) {
    this.application = application;
    // DoubleCheck memoizes the provider it wraps. For example, NetworkConfig (id 1) asks
    // okHttpClientProvider; that first get() runs case 0, which builds ApiClient (id 11) and
    // returns its client. A second get() returns the same client without touching ApiClient again,
    // from any thread.
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 0));
    this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(self, 1));
    this.appStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppStateRepository>(self, 2));
    this.appStateLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<AppStateLifecycleObserver>(self, 3));
    this.crashlyticsDelegateProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsDelegate>(self, 4));
    this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(self, 5));
    this.debugPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<DebugSettings>(self, 6));
    this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<SessionStore>(self, 7));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(self, 8));
    this.trackingIdProvider = DoubleCheck.provider(new SwitchingProvider<TrackingIdProvider>(self, 9));
    this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(self, 10));
    this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(self, 11));
    this.remoteLoggerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLogger>(self, 12));
    // Not wrapped, so this is the one binding of the first group that hands out a fresh object per
    // get(). Cases 19, 25, 26, 27, 30 and many more each receive their own AddressFormConfig.
    this.addressFormConfigProvider = new SwitchingProvider<AddressFormConfig>(self, 13);
    this.initializeDatadogProvider = DoubleCheck.provider(new SwitchingProvider<Action2>(self, 14));
    this.sessionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<SessionChecker>(self, 15));
    this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(self, 16));
    this.sessionIdSourceProvider = DoubleCheck.provider(new SwitchingProvider<SessionIdSource>(self, 17));
    this.hubClientProvider = DoubleCheck.provider(new SwitchingProvider<HubClient>(self, 18));
    this.hubRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HubRepository>(self, 19));
    this.hubStoreProvider = DoubleCheck.provider(new SwitchingProvider<HubStore>(self, 20));
    this.deviceLocaleProvider = DoubleCheck.provider(new SwitchingProvider<DeviceLocale>(self, 21));
    this.languageResolverProvider = DoubleCheck.provider(new SwitchingProvider<LanguageResolver>(self, 22));
    this.addressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepository>(self, 23));
    this.addressDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AddressDatabase>(self, 24));
    this.velvaLorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VelvaLorRepository>(self, 25));
    this.featureFlagRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FlagProvider>(self, 26));
    this.eppoClientWrapperProvider = DoubleCheck.provider(new SwitchingProvider<EppoClientWrapper>(self, 27));
    this.featureFlagStoreProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagStore>(self, 28));
    this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<Tracker>(self, 29));
    this.mobileConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MobileConfigRepository>(self, 30));
    this.splashTrackerProvider = DoubleCheck.provider(new SwitchingProvider<SplashTracker>(self, 31));
    this.launchArgumentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LaunchArgumentsRepository>(self, 32));
    this.customerRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRemoteSource>(self, 33));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(self, 34));
    this.intercomWrapperProvider = DoubleCheck.provider(new SwitchingProvider<ChatSdk>(self, 35));
    // Ids jump from 35 to 300 here. The switch in get() matches by value, so gaps are harmless,
    // but an id with no case reaches the default branch and throws AssertionError on its first
    // get().
    this.favoritesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesDatabase>(self, 300));
    this.mdqAcknowledgeDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MdqAcknowledgeDatabase>(self, 301));
    this.voucherCodeParserProvider = DoubleCheck.provider(new SwitchingProvider<VoucherCodeParser>(self, 305));
    this.dealsRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.deals2.DealsRepository>(self, 306));
    this.dealsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DealsFetcher>(self, 307));
    this.voucherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoucherSource>(self, 308));
    this.recommendationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationsRepository>(self, 309));
    this.homeSectionsLoader2Provider = DoubleCheck.provider(new SwitchingProvider<DeliveryCallback>(self, 310));
    this.homeCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(self, 311));
    this.homeSectionsLoaderProvider = DoubleCheck.provider(new SwitchingProvider<HomeSectionsLoader>(self, 312));
    this.pdtStoreProvider = DoubleCheck.provider(new SwitchingProvider<PdtStore>(self, 314));
    this.pdpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PdpDataSource>(self, 315));
    this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(self, 316));
    this.categoryRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.categories2.CategoryRepository>(self, 317));
    this.productDetailsProvider = DoubleCheck.provider(new SwitchingProvider<ProductDetailsProvider>(self, 318));
    this.searchCategoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<CategoryHolder>(self, 319));
    this.loadCategoriesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoadCategoriesUseCaseImpl>(self, 320));
    this.categoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CategoryUseCase>(self, 321));
    this.collectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CollectionSource>(self, 322));
    this.collectionFetcherProvider = DoubleCheck.provider(new SwitchingProvider<CollectionFetcher>(self, 323));
    this.favoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesRepository>(self, 324));
    this.orderBannerStoreProvider = DoubleCheck.provider(new SwitchingProvider<OrderBannerStore>(self, 325));
    this.orderTrackingBannerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<OrderTrackingBannerUseCase>(self, 326));
    this.categoryDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDetailsRepository>(self, 327));
    // Assignments follow no id order (the 200s come after 327, and the 100s after those). Since
    // nothing is resolved in the constructor, reordering these lines does not change which object
    // is built or when.
    this.paymentMethodsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodsRemoteSource>(self, 200));
    this.getPaymentMethodsProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.paymentmethods.PaymentMethodsRepository>(self, 201));
    this.checkoutPaymentMethodsProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodsFetcher>(self, 202));
    this.walletPaymentMethodsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletPaymentMethodsRepository>(self, 203));
    this.deleteWalletPaymentMethodProvider = DoubleCheck.provider(new SwitchingProvider<HubPaymentMethodUseCase>(self, 204));
    this.setPaymentMethodAsProvider = DoubleCheck.provider(new SwitchingProvider<SetPaymentMethodAsUseCase>(self, 205));
    // CartTrackingStore (case 100) is shared by the cart, delivery, checkout and analytics
    // bindings. Its cart id is what the timers in cases 750 and 1050 read at each event.
    this.cartTrackingStoreProvider = DoubleCheck.provider(new SwitchingProvider<CartTrackingStore>(self, 100));
    this.remoteCartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteCartRepository>(self, 101));
    this.freeProductsStoreProvider = DoubleCheck.provider(new SwitchingProvider<SkuHolder>(self, 102));
    this.voucherDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<VoucherDependencies>(self, 103));
    this.pdtRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceAreaRepository>(self, 104));
    this.billingClientProvider = DoubleCheck.provider(new SwitchingProvider<BillingClient>(self, 105));
    this.cartDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CartDatabase>(self, 106));
    this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(self, 107));
    this.pageSourceProvider = DoubleCheck.provider(new SwitchingProvider<PageSource>(self, 108));
    this.adsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdsRepository>(self, 109));
    this.checkoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CheckoutRepositoryImpl>(self, 110));
    this.prepareCartUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PrepareCartUseCase>(self, 111));
    this.badgesServiceProvider = DoubleCheck.provider(new SwitchingProvider<BadgesService>(self, 206));
    this.appScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(self, 207));
    this.pelleRenProvider = DoubleCheck.provider(new SwitchingProvider<PelleRen>(self, 208));
    this.storyProgressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoryProgressRepository>(self, 209));
    this.subscriptionRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.subscriptions.SubscriptionRepository>(self, 210));
    this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.subscription.SubscriptionRepository>(self, 211));
    this.deleteRequestProvider = DoubleCheck.provider(new SwitchingProvider<DeleteRequest>(self, 212));
    this.verifyEmailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<VerifyEmailUseCase>(self, 213));
    // From here, the 550s group waitlist, consent, preferences, locale, geocoding and subscription
    // status. Like every other group, it is resolved only on demand.
    this.waitlistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WaitlistRepository>(self, 550));
    this.emailSubmitterProvider = DoubleCheck.provider(new SwitchingProvider<EmailSubmitter>(self, 551));
    this.countryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryRepository>(self, 552));
    this.consentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConsentRepository>(self, 553));
    this.preferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesRepository>(self, 554));
    this.preferencesTranslationsProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesTranslationsProvider>(self, 555));
    this.getLocaleProvider = DoubleCheck.provider(new SwitchingProvider<GetLocale>(self, 556));
    this.deliveryAreasRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(self, 557));
    this.reverseGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<ReverseGeocoder>(self, 558));
    this.forwardGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<ForwardGeocoder>(self, 559));
    this.userProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRepository>(self, 560));
    this.consentSubmitterProvider = DoubleCheck.provider(new SwitchingProvider<ConsentSubmitter>(self, 561));
    this.consentCategoryBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ConsentCategoryBuilder>(self, 562));
    this.subscriptionStatusProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStatusProvider>(self, 563));
    this.deliveryTierRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryTierRepository>(self, 564));
    this.cartApplierProvider = DoubleCheck.provider(new SwitchingProvider<CartApplier>(self, 701));
    this.syncSourceProvider = DoubleCheck.provider(new SwitchingProvider<SyncSource>(self, 702));
    this.cartRepositoryHolderProvider = DoubleCheck.provider(new SwitchingProvider<CartRepositoryHolder>(self, 703));
    this.cartOperationsProvider = DoubleCheck.provider(new SwitchingProvider<CartOperations>(self, 704));
    this.addressStoreProvider = DoubleCheck.provider(new SwitchingProvider<AddressStore>(self, 705));
    this.deliveryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryRepository>(self, 706));
    this.checkoutLoggerProvider = DoubleCheck.provider(new SwitchingProvider<app.analytics.checkout.CheckoutMeasurementListener>(self, 750));
    this.cartDetailsFetcherProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.CartDetailsFetcher>(self, 751));
    this.availabilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery3.AvailabilityChecker>(self, 754));
    this.orderPlannerProvider = DoubleCheck.provider(new SwitchingProvider<app.billing.OrderPlanner>(self, 755));
    this.deliveryOptionsLoaderProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.DeliveryOptionsFetcher>(self, 756));
    this.deliveryOptionValidatorProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.DeliveryOptionValidator>(self, 757));
    this.quantitiesFetcherProvider = DoubleCheck.provider(new SwitchingProvider<checkout2.QuantitiesFetcher>(self, 758));
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<location.LocationRepository>(self, 901));
    this.locationFetcherProvider = DoubleCheck.provider(new SwitchingProvider<app.location.LocationFetcher>(self, 902));
    this.slotStateResolverProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.SlotStateResolver>(self, 850));
    this.toolbarStateLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.ToolbarStateLoader>(self, 851));
    this.homeSectionLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.HomeSectionLoader>(self, 852));
    this.impressionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.preload.ImpressionRepository>(self, 853));
    this.adyenActionStorageProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.payment.AdyenActionStorage>(self, 1000));
    this.checkoutServiceConfigProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.payment.CheckoutServiceConfig>(self, 1001));
    this.paymentRequestBuilderProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.payment.PaymentRequestBuilder>(self, 1002));
    this.cartDetailsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase>(self, 1003));
    this.cartDetailsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.cart5.CheckoutUseCase>(self, 1004));
    this.checkoutEventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout4.CheckoutEventTracker>(self, 1005));
    this.checkoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.CheckoutUseCase>(self, 1006));
    this.cartSubmitterProvider = DoubleCheck.provider(new SwitchingProvider<app.cart5.CartSubmitterImpl>(self, 1007));
    this.accountStateFlowSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.account.state.AccountStateFlowSource>(self, 1200));
    this.shouldShowReminderProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.ShouldShowReminder>(self, 1201));
    this.outdoorExpiredBannerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.OutdoorExpiredBannerUseCase>(self, 1202));
    this.addressMismatchErrorUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.AddressMismatchErrorUseCase>(self, 1203));
    this.deliveryOptionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.DeliveryOptionsUseCase>(self, 1204));
    this.referralResultProvider = DoubleCheck.provider(new SwitchingProvider<app.referfriend.ReferralResult>(self, 1206));
    this.retentionOfferUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.retention.RetentionOfferUseCase>(self, 1207));
    this.cancellationLandingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<subscription.cancel.CancellationLandingUseCase>(self, 1208));
    this.cancelReasonsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<subscriptioncancel.reasons.retention.CancelReasonsUseCase>(self, 1210));
    this.retentionEligibilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<subscriptioncancel.reasons.retention.RetentionEligibilityChecker>(self, 1211));
    this.clipboardWriterProvider = DoubleCheck.provider(new SwitchingProvider<app.referfriend.ClipboardWriter>(self, 1212));
    this.reminderDismissRecorderProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.ReminderDismissRecorder>(self, 1213));
    this.homeEventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout3.HomeEventTracker>(self, 1214));
    this.addressTooltipUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.AddressTooltipUseCase>(self, 1215));
    this.deliveryAddressValidatorProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.DeliveryAddressValidator>(self, 1216));
    // Cases 212 and 213, whose providers are assigned earlier, read this field. That works only
    // because their cases run at get() time, after the constructor has finished.
    this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<api.UserRepository>(self, 1100));
    this.productFetcherProvider = DoubleCheck.provider(new SwitchingProvider<catalog.fetch.ProductFetcher>(self, 1101));
    this.searchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.cart2.QueryExecutor>(self, 1150));
    this.searchRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.cart2.SearchQueryHandler>(self, 1151));
    this.searchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<searchhistory.SearchHistoryStore>(self, 1152));
    this.recommendationsFlowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<recommendations3.RecommendationsRepository>(self, 1153));
    this.productListStoreProvider = DoubleCheck.provider(new SwitchingProvider<listing.ProductListStore>(self, 1154));
    this.loadCartItemsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.shopping.LoadCartItemsUseCase>(self, 1155));
    this.toggleFavoriteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.shopping.ToggleFavoriteUseCase>(self, 1156));
    this.favoritesRepositoryHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.shopping.RepositoryHolder>(self, 1157));
    this.getVouchersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.voucher.usecase.GetVouchersUseCase>(self, 1158));
    this.placesClientProvider = DoubleCheck.provider(new SwitchingProvider<com.google.android.libraries.places.api.net.PlacesClient>(self, 1159));
    this.placesSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.location.PlacesSearchRepository>(self, 1160));
    this.helpCenterTopicsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<suggestion.QueryProvider>(self, 1161));
    this.orderAgainSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.orderagain2.OrderAgainSource>(self, 1162));
    this.discountLabelVisibilityProvider = DoubleCheck.provider(new SwitchingProvider<app.discount.DiscountLabelVisibility>(self, 1163));
    this.productItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<ageverification2.ProductItemMapper>(self, 1164));
    this.restrictionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<restrictions.RestrictionTracker>(self, 1165));
    this.ageRestrictionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ageverification2.AgeRestrictionChecker>(self, 1166));
    this.fetchOrderAgainUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase>(self, 1167));
    this.cartCheckoutTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.analytics.CartCheckoutTracker>(self, 1050));
    this.checkoutCartServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.checkout.CheckoutCartService>(self, 1051));
    this.feeAlertSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.fees3.FeeAlertSource>(self, 1052));
    this.addToCartUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<cart.add.AddToCartUseCase>(self, 1053));
    this.deliveryTierInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery.DeliveryTierInteractor>(self, 1054));
    this.cartSummaryMapperProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.summary.CartSummaryMapper>(self, 1055));
    this.norleNorSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.address5.NorleNorSource>(self, 1056));
    this.checkoutStepsApiProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.CheckoutStepsApi>(self, 1057));
    this.hubSlugProductDetailFetcherProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.feature.productdetail.usecase.HubSlugProductDetailFetcher>(self, 1300));
    this.subscriptionTextLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.subscription.SubscriptionTextLoader>(self, 1301));
    this.summaryLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.summary.SummaryLoader>(self, 1302));
    this.pdtInfoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<pdt.info.PdtInfoLoader>(self, 1303));
    this.cartStoryLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.batch.CartStoryLoader>(self, 1304));
    this.dealsFetcherProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.sections.DealsFetcher>(self, 1305));
    this.expiryInfoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<subscriptioncancel.ExpiryInfoLoader>(self, 1306));
    this.cancelReasonsLoaderProvider = DoubleCheck.provider(new SwitchingProvider<subscriptioncancel.reasons.retention.CancelReasonsLoader>(self, 1307));
    this.subscriptionStateLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.ui.hilt.SubscriptionStateLoader>(self, 1308));
    this.ixbeNiaProvider = DoubleCheck.provider(new SwitchingProvider<ixbenia.IxbeNiaProvider>(self, 1309));
    // unscoped: each screen keeps its own cache of the loaded methods
    this.paymentMethodsSourceProvider = new SwitchingProvider<app.checkout.paymentmethods.PaymentMethodsSource>(self, 1310);
    // Unlike the unscoped payment-methods source just above, this checkout loader is memoized, so
    // every consumer shares one PaymentMethodsLoader built on the shared checkout repository and
    // logger.
    this.checkoutPaymentMethodsSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.checkout.usecase.PaymentMethodsSource>(self, 1311));
    this.fingerprintCaptureProvider = DoubleCheck.provider(new SwitchingProvider<fingerprint.FingerprintCapture>(self, 1400));
    this.countryListSourceProvider = DoubleCheck.provider(new SwitchingProvider<countries.CountryListSource>(self, 1102));
    this.brazeIdStoreProvider = DoubleCheck.provider(new SwitchingProvider<braze.BrazeIdStore>(self, 1103));
    this.deviceSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.braze.DeviceSyncManager>(self, 1104));
    this.signUpClientProvider = DoubleCheck.provider(new SwitchingProvider<api.AddressApi>(self, 1105));
    this.signInFlowProvider = DoubleCheck.provider(new SwitchingProvider<credential.google.SignInFlow>(self, 1106));
    this.credentialResolverProvider = DoubleCheck.provider(new SwitchingProvider<credential.google.CredentialResolver>(self, 1107));
    this.verificationStarterProvider = DoubleCheck.provider(new SwitchingProvider<verification.VerificationStarter>(self, 1108));
    this.socialLoginToggleProvider = DoubleCheck.provider(new SwitchingProvider<auth.SocialLoginToggle>(self, 1109));
    this.substituteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.substitutes.SubstituteRepository>(self, 1450));
    this.substitutionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.substitutes2.SubstitutionUseCase>(self, 1451));
    this.oosRecommendationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.recommendations.OosRecommendationsRepository>(self, 1452));
    this.flagSourceProvider = DoubleCheck.provider(new SwitchingProvider<featureflag.FlagSource>(self, 1453));
    this.preferenceLoaderProvider = DoubleCheck.provider(new SwitchingProvider<preferences.PreferenceLoader>(self, 1454));
    this.signUpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<auth.SignUpUseCase>(self, 1455));
    this.orderDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.repository.order.impl.database.OrderDatabase>(self, 1410));
    this.ordersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrdersRepository>(self, 1411));
    this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrderRepository>(self, 1412));
    this.orderListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.orders.OrderListUseCase>(self, 1413));
    this.orderFetchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<orderflow.OrderFetchUseCase>(self, 1414));
    this.orderStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<orderflow.OrderStatusUseCase>(self, 1415));
    this.selfCancellationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<orderflow.SelfCancellationUseCase>(self, 1416));
    this.saveLastOrderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.rating.SaveLastOrderUseCase>(self, 1418));
    this.shouldPromptUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.rating.ShouldPromptUseCase>(self, 1419));
    this.homeDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<app.delivery2.HomeDependencies>(self, 1420));
    this.tabNavigationSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.navbar2.TabNavigationSource>(self, 1500));
    this.navBarSelectionSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.navbar2.NavBarSelectionSource>(self, 1501));
    this.basketStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.basket.BasketStore>(self, 1502));
    this.deliveryFeeViewModelProvider = DoubleCheck.provider(new SwitchingProvider<app.deliveryfee.DeliveryFeeViewModel>(self, 1503));
    this.notificationReminderProvider = DoubleCheck.provider(new SwitchingProvider<app.notifications.NotificationReminder>(self, 1504));
    this.addressBookTriggerProvider = DoubleCheck.provider(new SwitchingProvider<events.EventChannel>(self, 1505));
    this.snackbarHostProvider = DoubleCheck.provider(new SwitchingProvider<app.snackbar.SnackbarHost>(self, 1506));
    this.linkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.deeplink.LinkHandler>(self, 1600));
    this.deeplinkResolverProvider = DoubleCheck.provider(new SwitchingProvider<app.deeplink.DeeplinkResolver>(self, 1602));
    this.routeToDestinationMapperProvider = DoubleCheck.provider(new SwitchingProvider<app.navigation.RouteToDestinationMapper>(self, 1603));
    this.parseDeepLinkUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<deeplink.ParseDeepLinkUseCase>(self, 1604));
    this.cartTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.di.CartTracker>(self, 1950));
    this.getSubscriptionPlansProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.paymentmethods.GetSubscriptionPlans>(self, 2150));
    this.getSubscriptionPlansViewStateProvider = DoubleCheck.provider(new SwitchingProvider<app.checkout.paymentmethods.GetSubscriptionPlansViewState>(self, 2151));
    this.homeItemActionProvider = DoubleCheck.provider(new SwitchingProvider<com.melvotec.consumer.feature.home.DefaultItemAction>(self, 1800));
    this.introBannerPolicyProvider = DoubleCheck.provider(new SwitchingProvider<app.cart.sections.IntroBannerPolicy>(self, 1850));
    this.cardOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.order.cards.CardOrderService>(self, 2050));
    this.hubDetailFetcherProvider = DoubleCheck.provider(new SwitchingProvider<app.location.HubDetailFetcher>(self, 1750));
    this.addressCartResolverProvider = DoubleCheck.provider(new SwitchingProvider<app.location.AddressCartResolver>(self, 1751));
    this.placeLocationResolverProvider = DoubleCheck.provider(new SwitchingProvider<app.places.PlaceLocationResolver>(self, 1752));
    // This is the last assignment. Any new provider field must also be assigned here, or the first
    // case that dereferences it will fail with a NullPointerException.
    this.helpCenterCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.helpcenter.ProductStateHolder>(self, 2051));
  }

  /**
   * Fills the application's fields; each get() returns the app-wide object, building it on first
   * use. Calling this twice yields the same objects for the provider-backed fields but a new
   * adjustInitializer, which no provider memoizes.
   */
  @Override
  public void injectApp(FlinkApp instance) {
    // This first get() already builds a large chain: NetworkConfig needs OkHttpClient (case 0),
    // which needs ApiClient (case 11). That in turn needs debug settings, the session store,
    // analytics, the tracking id and Moshi.
    instance.initializeCoil = networkConfigProvider.get();
    // Case 35 gives the chat syncer its own UserProfileRepositoryImpl and VoucherLookup, built
    // inline. These are separate from the instance userProfileRepositoryProvider hands out, while
    // the hub client, address repository and logger are the shared ones.
    instance.intercomWrapper = intercomWrapperProvider.get();
    instance.appLifecycleObserver = appStateLifecycleObserverProvider.get();
    instance.crashLoggerDelegate = crashlyticsDelegateProvider.get();
    // Building this runs case 14, then the session checker (case 15), then the auth api (case 16).
    // The auth api gets the session-id source as a provider rather than an instance, so this step
    // does not build the hub chain.
    instance.initializeDatadog = initializeDatadogProvider.get();
    // Assigned after the initializers above, but its build (case 26) has no dependency on them
    // through this method's order. Each get() resolves its own dependencies whenever it runs
    // first.
    instance.featureFlagRepository = featureFlagRepositoryProvider.get();
    // the app's start of Braze and Adjust
    instance.adjustInitializer = new analytics2.AdjustInitializer(instance, deviceSyncManagerProvider.get(),
        sessionStoreProvider.get(), new app.ordertracking.notification.OrderTrackingNotificationBuilder(application),
        appConfigProvider.get());
  }

  /**
   * The view-model factory of the screens this component serves: Hilt's factory over the view
   * models built in ViewModelComponentImpl, falling back to the given default for the others.
   */
  public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegateFactory) {
    // Returns a new factory on each call. ViewModelComponentImpl.keySet() decides which view
    // models Hilt builds itself; for any other class, the call goes to delegateFactory. The
    // builder receives self, so view-model components read this component's providers.
    return new HiltViewModelFactory(ViewModelComponentImpl.keySet(), delegateFactory, new ViewModelComponentImpl.Builder(self));
  }

  /**
   * Builds a new UpdateChecker on each call. The app config and flag provider are read once into
   * locals, so UpdateConfig and UpdateChecker receive the very same instances.
   */
  public UpdateChecker updateChecker() {
    AppConfig appConfig = appConfigProvider.get();
    FlagProvider flags = featureFlagRepositoryProvider.get();
    return new UpdateChecker(mobileConfigRepositoryProvider.get(), appConfig, sessionIdSourceProvider.get(),
        new UpdateConfig(flags, appConfig), flags, new StringResources(application), remoteLoggerProvider.get());
  }

  /**
   * Builds a new splash-animation provider over the shared flag provider on each call; nothing
   * here caches it.
   */
  public GetSplashAnimation getSplashAnimation() {
    return new SplashAnimationProvider(featureFlagRepositoryProvider.get());
  }

  /**
   * Takes no dependencies and returns a new MapAutoLoginParser per call.
   */
  public AutoLoginParser autoLoginParser() {
    return new MapAutoLoginParser();
  }

  /**
   * The SignInUseCase is built fresh per call and not memoized. Its auth api, auth repository and
   * customer remote source are the shared singletons, so state changes made through it land in
   * those shared objects.
   */
  public MaestroArrangementsUseCase maestroArrangementsUseCase() {
    return new MaestroArrangementsApplier(
        new SignInUseCase(authApiProvider.get(), authRepositoryProvider.get(), customerRemoteSourceProvider.get()),
        appConfigProvider.get());
  }

  /**
   * Builds a new updater per call over the shared hub store, device locale and address repository.
   */
  public RegionPreferenceUpdater regionPreferenceUpdater() {
    return new RegionPreferenceUpdater(hubStoreProvider.get(), deviceLocaleProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Builds a new instance per call. Case 1057 also calls this method, so CheckoutDataProvider
   * holds its own DeliveryFeeUseCase, though over the same delivery-tier repository and
   * subscription status.
   */
  public com.melvotec.consumer.checkout.usecase.DeliveryFeeUseCase deliveryFeeUseCase() {
    return new com.melvotec.consumer.checkout.usecase.DeliveryFeeUseCase(deliveryTierRepositoryProvider.get(),
        subscriptionStatusProvider.get());
  }

  /**
   * Hands the logout use case the singletons that hold per-user state: billing, cart sync,
   * subscription, auth, address, badges, PelleRen, vouchers and story progress. Any of them not
   * yet built gets built by its get() here first; the billing client, for instance, builds the
   * delivery repository chain.
   */
  public auth.LogoutUseCase logoutUseCase() {
    return new auth.LogoutUseCase(authApiProvider.get(), billingClientProvider.get(), syncSourceProvider.get(),
        subscriptionRepositoryProvider.get(), authRepositoryProvider.get(), addressRepositoryProvider.get(),
        badgesServiceProvider.get(), pelleRenProvider.get(), voucherRepositoryProvider.get(), storyProgressRepositoryProvider.get());
  }

  /**
   * The builder of an activity's retained component, which Hilt's activity component manager asks
   * for when an activity base first needs its component.
   */
  @Override
  public SourceComponentImpl.Builder retainedComponentBuilder() {
    // Returns a new builder per call that carries self, so each retained activity component
    // resolves app-wide bindings through this component's providers.
    return new SourceComponentImpl.Builder(self);
  }
  /**
   * Hilt's fragment getContext flag, which no module binds: the fragment bases read an empty set
   * as the library's default.
   */
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  /**
   * Builds both the UserIdWorkaround and the IdentifierSync fresh per call. The auth api and user
   * profile repository are the shared ones.
   */
  public analytics2.IdentifierSync identifierSync() {
    return new analytics2.IdentifierSync(new UserIdWorkaround(authApiProvider.get()), userProfileRepositoryProvider.get());
  }

  /** One subscription payment component (card, Google Pay, iDEAL or instant) paying through the subscribe route. */
  public <S extends com.adyen.checkout.components.core.PaymentComponentState> actioncomponent.ActionComponent<S> subscriptionActionComponent(
      actioncomponent.PaymentRequestBuilder requests, actioncomponent.PaymentLauncher launcher) {
    // The requests builder and launcher are per call, and addressFormConfigProvider.get() supplies
    // a fresh config for each component. The subscription source, hub client, address repository
    // and session-id source are shared. S only fixes the component-state type; nothing here checks
    // it.
    return new actioncomponent.DefaultActionComponent<S>(subscriptionRemoteSourceProvider.get(), requests, hubClientProvider.get(),
        addressRepositoryProvider.get(), sessionIdSourceProvider.get(), launcher, addressFormConfigProvider.get());
  }

  /**
   * Builds the binding with the given id; the component wraps the app-wide ones in DoubleCheck,
   * so each is built once.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component is read at get() time, not at construction. That is what lets a provider be
     * created before the fields its case depends on have been assigned.
     */
    public final AppComponent appComponent;
    /**
     * Selects the case in get(). It is unique per binding, and the same id must never be reused
     * for a different type.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    /**
     * Each call runs the case again; memoization comes only from a DoubleCheck wrapper around this
     * provider. Dependencies come through c's provider fields, so scoped ones are shared and
     * unscoped ones are new. The cast to T is unchecked: a mismatched id and type surfaces as a
     * ClassCastException where the caller uses the value, not here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      AppComponent c = appComponent;
      switch (id) {
        // The OkHttpClient is whatever ApiClient exposes. Asking for it therefore builds ApiClient
        // first, and all code using either shares ApiClient's client and not a separately
        // configured one.
        case 0:
          return (T) c.apiClientProvider.get().getOkHttpClient();
        case 1:
          // Built from the application and the client from case 0, so its first get() triggers the
          // whole ApiClient chain.
          return (T) new NetworkConfig(c.application, c.okHttpClientProvider.get());
        case 2:
          // Cases 2 and 3 are both scoped, so the lifecycle observer built in case 3 writes into
          // the same AppStateRepository that every other reader of appStateRepositoryProvider
          // gets.
          return (T) new AppStateRepository();
        case 3:
          return (T) new AppStateLifecycleObserver(c.appStateRepositoryProvider.get());
        case 4:
          return (T) new CrashlyticsDelegate();
        case 5:
          return (T) new AppConfig(c.application);
        case 6:
          return (T) new SharedPreferencesDebugSettings(c.application, c.appConfigProvider.get());
        case 7:
          return (T) new SessionStore(c.application);
        case 8:
          // Creates the analytics client through the library's Kotlin factory, with the
          // application as its context. ApiClient (case 11) takes it, so the first network build
          // also creates the analytics client.
          return (T) AndroidAnalyticsKt.Analytics("<SEGMENT_WRITE_KEY>", c.application);
        case 9:
          return (T) new TrackingIdProvider(c.application);
        case 10:
          // Moshi tries added adapters and factories in the order added, before its built-ins, and
          // the first match wins. A ProductContext value, for example, goes through
          // ProductContextAdapter. This one Moshi is shared by ApiClient, the ad caches (case
          // 109), the consent prefs (case 553) and the deep-link URL builder (case 1603).
          return (T) new Moshi.Builder().add(new ItemListAdapterFactory())
              .add(ProductContext.class, new ProductContextAdapter())
              .add(new AdInfoAdapter())
              .add(TrackingOriginAdapters.productTrackingOrigin)
              .add(TrackingOriginAdapters.categoryTrackingOrigin)
              .add(TrackingOriginAdapters.collectionTrackingOrigin)
              .add(ProductDetailComponentAdapters.productDetailComponent)
              .add(ProductDetailComponentAdapters.productDetailV1Component)
              .build();
        case 11:
          // Every create(X.class) call below goes through this ApiClient, so all API interfaces
          // share its debug settings, session store, analytics, tracking id and Moshi.
          return (T) new ApiClient(c.debugPreferencesProvider.get(), c.sessionStoreProvider.get(),
              c.analyticsProvider.get(), c.trackingIdProvider.get(), c.moshiProvider.get());
        case 12:
          return (T) new DatadogLogger();
        case 13:
          return (T) new AddressFormConfig();
        case 14:
          // Needs the session checker, whose build runs case 15 and then case 16. Datadog setup
          // therefore implies building the auth api.
          return (T) new DatadogInitializer(c.application, c.sessionCheckerProvider.get());
        case 15:
          return (T) new SessionChecker(c.authApiProvider.get());
        case 16:
          // The session-id source is handed over as a wrapper around its provider, not as an
          // instance. Calling sessionIdSourceProvider.get() here would close the loop
          // 17→18→23→15→16→17: each scoped build would re-enter the next before any had cached a
          // result, and the builds would recurse without end.
          return (T) new BackendAuthApi(c.sessionStoreProvider.get(),
              c.apiClientProvider.get().create(CustomerApi.class), new ProvidedSessionIdSource(c.sessionIdSourceProvider));
        case 17:
          // The session-id source needs the hub client. That is the start of the chain through the
          // address repository back to the session checker, which case 16 leaves unresolved at
          // build time.
          return (T) new SessionIdProvider(c.hubClientProvider.get(), c.languageResolverProvider.get(),
              c.deviceLocaleProvider.get());
        case 18:
          // The hub client is a HubSelector. It combines the hub repository, hub store, address
          // repository and language resolver with a fresh HubSelectorOptions, and building it
          // builds the address repository (case 23).
          return (T) new HubSelector(c.hubRepositoryProvider.get(), c.hubStoreProvider.get(),
              c.addressRepositoryProvider.get(), c.languageResolverProvider.get(), new HubSelectorOptions());
        case 19:
          // Hub lookups use their own Retrofit interface from the shared ApiClient, plus the
          // remote logger and a fresh form config.
          return (T) new HubRepositoryImpl(c.apiClientProvider.get().create(HubLocatorApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 20:
          return (T) new SharedPrefsHubStore(c.application);
        case 21:
          return (T) new DeviceLocale(c.application);
        case 22:
          return (T) new LanguageResolver(c.deviceLocaleProvider.get());
        case 23:
          // OutdoorLocationPrefs and SystemTimeSource are created per build. Because this case is
          // scoped, each exists once, inside the single address repository. The DAO comes from the
          // scoped address database (case 24).
          return (T) new AddressRepositoryImpl(new OutdoorLocationPrefs(c.application),
              c.addressDatabaseProvider.get().addressDao(), c.velvaLorRepositoryProvider.get(),
              c.sessionCheckerProvider.get(), new SystemTimeSource());
        case 24:
          // The database file name identifies the data on the device, so changing it opens an
          // empty database. No migrations are added, so on a schema version change Room refuses to
          // open it unless a fallback is configured.
          return (T) Room.databaseBuilder(c.application, AddressDatabase.class, "address_database").build();
        case 25:
          return (T) new VelvaLorRepository(c.apiClientProvider.get().create(VelvaLorApi2.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 26:
          // The flag provider takes the version name from AppConfig at build time. Since it is
          // scoped, that value is read once per process.
          return (T) new FlagProviderImpl(c.appConfigProvider.get().getVersionName(),
              c.eppoClientWrapperProvider.get(), c.remoteLoggerProvider.get(), c.hubClientProvider.get(),
              c.sessionCheckerProvider.get(), c.trackerProvider.get(), c.trackingIdProvider.get(),
              c.addressFormConfigProvider.get());
        case 27:
          // Flag values are kept through the shared store from case 28, so what the wrapper
          // persists survives restarts in that private preferences file.
          return (T) new EppoClientWrapperImpl(c.application, c.remoteLoggerProvider.get(),
              c.featureFlagStoreProvider.get(), c.addressFormConfigProvider.get());
        case 28:
          // A private SharedPreferences file by this name. Renaming it would leave previously
          // stored flags behind in the old file.
          return (T) new SharedPrefsFeatureFlagStore(
              c.application.getSharedPreferences("feature_flag_store", Context.MODE_PRIVATE));
        case 29:
          // Built over an immutable empty list of destinations. Case 1503 relies on this class by
          // casting the tracker back to TrackerManager.
          return (T) new TrackerManager(Collections.emptyList());
        case 30:
          return (T) new MobileConfigRepository(c.apiClientProvider.get().create(MobileConfigApi.class),
              c.remoteLoggerProvider.get(), c.addressFormConfigProvider.get());
        case 31:
          return (T) new SplashTrackerImpl(c.trackerProvider.get(), c.addressRepositoryProvider.get(),
              c.hubClientProvider.get(), c.addressFormConfigProvider.get());
        case 32:
          return (T) new LaunchArgumentsRepositoryImpl();
        case 33:
          return (T) new CustomerRemoteSource(c.apiClientProvider.get().create(CustomerApi.class),
              c.remoteLoggerProvider.get(), c.addressFormConfigProvider.get(), c.sessionIdSourceProvider.get());
        case 34:
          return (T) new AuthRepositoryImpl(c.authApiProvider.get());
        case 35:
          // The chat syncer builds its own UserProfileRepositoryImpl, VoucherLookup and
          // IntercomErrorLogger inline. Only the session checker, customer source, hub client,
          // address repository, language resolver, velva-lor repository and session-id source are
          // shared.
          return (T) new IntercomUserSyncer(new IntercomServiceImpl(),
              new UserProfileRepositoryImpl(c.sessionCheckerProvider.get(), c.customerRemoteSourceProvider.get()),
              c.hubClientProvider.get(), c.addressRepositoryProvider.get(), c.languageResolverProvider.get(),
              c.sessionCheckerProvider.get(), new VoucherLookup(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()),
              new IntercomErrorLogger(c.remoteLoggerProvider.get()));
        case 300:
          // FavoritesSkuMigration(1, 2) carries stored favorites from version 1 to 2. A later
          // schema bump needs another migration here, or Room will not open the existing file.
          return (T) Room.databaseBuilder(c.application, FavoritesDatabase.class, "favorites_database")
              .addMigrations(new FavoritesSkuMigration(1, 2)).build();
        case 301:
          return (T) Room.databaseBuilder(c.application, MdqAcknowledgeDatabase.class, "mdq_acknowledge_database").build();
        case 305:
          // The parser takes the page source from case 108, which is an
          // app.cart4.CartRepositoryImpl, so building vouchers also builds that cart repository.
          return (T) new VoucherCodeParser(c.pageSourceProvider.get());
        case 306:
          return (T) new app.deals2.DealsRepository(c.apiClientProvider.get().create(DealsService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get(), c.featureFlagRepositoryProvider.get());
        case 307:
          // Gets its own ThrottledRefreshPolicy and VoucherSorter. The throttle state is therefore
          // separate from the policy built in case 1751, even though both use the same debug
          // settings.
          return (T) new app.deals.DealsRepository(c.dealsRemoteRepositoryProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), new ThrottledRefreshPolicy(new SystemTimeSource(), c.debugPreferencesProvider.get()),
              c.voucherCodeParserProvider.get(), new VoucherSorter());
        case 308:
          // Also builds its own VoucherSorter, while the voucher dependencies, parser, session-id
          // source and hub client are the shared ones.
          return (T) new VoucherRepository(c.voucherDependenciesProvider.get(),
              c.sessionIdSourceProvider.get(), c.voucherCodeParserProvider.get(), new VoucherSorter(), c.hubClientProvider.get());
        case 309:
          return (T) new RecommendationsRepositoryImpl(c.apiClientProvider.get().create(RecommendationsService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 310:
          // Marker and SystemTimeSource are created per build, and so once each here. The
          // recommendations repository from case 309 is shared with case 1153.
          return (T) new HomeSectionsLoader2(c.hubClientProvider.get(), c.recommendationsRepositoryProvider.get(),
              c.languageResolverProvider.get(), new Marker(), new SystemTimeSource());
        case 311:
          return (T) new CategoryRepositoryImpl();
        case 312:
          // Combines the home category repository (case 311) with the loader from case 310 and a
          // fresh StepLogger.
          return (T) new HomeSectionsLoader(c.homeCategoryRepositoryProvider.get(), c.homeSectionsLoader2Provider.get(),
              new StepLogger());
        case 314:
          // The store takes the service-area repository from case 104. Building it therefore
          // builds that repository and its cart-tracking-store dependency.
          return (T) new SharedPrefsPdtStore(c.application, c.pdtRepositoryProvider.get());
        case 315:
          return (T) new PdpRepositoryImpl(c.apiClientProvider.get().create(PdpApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 316:
          return (T) new SearchRepositoryImpl(c.apiClientProvider.get().create(SearchApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 317:
          return (T) new app.categories2.CategoryRepository(c.apiClientProvider.get().create(CategoryService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 318:
          return (T) new ProductDetailsProvider(c.pageSourceProvider.get(), new StringResources(c.application));
        case 319:
          return (T) new CategoryHolderImpl();
        case 320:
          // Cases 320 and 321 share one CategoryHolderImpl (case 319), so loading and reading
          // categories work against the same holder.
          return (T) new LoadCategoriesUseCaseImpl(c.categoryRemoteRepositoryProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), new StringResources(c.application), c.searchCategoryCacheProvider.get());
        case 321:
          return (T) new CategoryUseCaseImpl(c.homeCategoryRepositoryProvider.get(), c.searchCategoryCacheProvider.get());
        case 322:
          // The collection source is built with its fully qualified fetcher class over
          // CollectionDependencies, and case 323 wraps that source in CollectionFetcherImpl.
          return (T) new com.melvotec.consumer.repository.collection.CollectionFetcher(
              new CollectionDependencies(c.apiClientProvider.get().create(CollectionService.class),
                  c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get()),
              c.hubClientProvider.get(), c.sessionIdSourceProvider.get());
        case 323:
          return (T) new CollectionFetcherImpl(c.collectionRepositoryProvider.get());
        case 324:
          // The EventTracker here is built inline for favorites alone. The tracker, hub client,
          // page source and address repository it wraps are the shared ones.
          return (T) new FavoritesRepositoryImpl(c.favoritesDatabaseProvider.get().favoritesDao(), c.pageSourceProvider.get(),
              new EventTracker(c.trackerProvider.get(), c.hubClientProvider.get(), c.pageSourceProvider.get(),
                  c.addressRepositoryProvider.get()),
              c.remoteLoggerProvider.get());
        case 325:
          // Uses a private preferences file of its own. The order-tracking banner (case 326) reads
          // it through this scoped store.
          return (T) new OrderBannerStore(c.application.getSharedPreferences("order_banner_store", Context.MODE_PRIVATE));
        case 326:
          return (T) new OrderTrackingBannerUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
              c.orderBannerStoreProvider.get(), c.sessionCheckerProvider.get());
        case 327:
          return (T) new LoadCategoryDetailsUseCaseImpl(c.categoryRemoteRepositoryProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), c.syncSourceProvider.get());
        // One remote source backs all five payment bindings, ids 201 to 205, each pairing it with
        // the session-id source and hub client.
        case 200:
          return (T) new PaymentMethodsRemoteSource(c.apiClientProvider.get().create(PaymentMethodsService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 201:
          return (T) new GetPaymentMethodsImpl(c.paymentMethodsRemoteSourceProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get());
        case 202:
          // Same dependencies as case 201 but a different class, and separately memoized, so the
          // checkout and the payment-method screens hold distinct repositories.
          return (T) new com.melvotec.consumer.checkout.usecase.PaymentMethodsRepository(
              c.paymentMethodsRemoteSourceProvider.get(), c.hubClientProvider.get(), c.sessionIdSourceProvider.get());
        case 203:
          return (T) new WalletPaymentMethodsRepository(c.paymentMethodsRemoteSourceProvider.get(),
              c.sessionIdSourceProvider.get(), c.hubClientProvider.get());
        case 204:
          return (T) new HubPaymentMethodUseCase(c.paymentMethodsRemoteSourceProvider.get(),
              c.sessionIdSourceProvider.get(), c.hubClientProvider.get());
        case 205:
          return (T) new SetPaymentMethodAsUseCase(c.paymentMethodsRemoteSourceProvider.get(),
              c.sessionIdSourceProvider.get(), c.hubClientProvider.get());
        case 100:
          // Shared cart-tracking state. The cart id read by the checkout and cart timers, the
          // rider-tips fetcher and the cart tracker all come from this one object.
          return (T) new CartTrackingStore(c.application);
        case 101:
          return (T) new RemoteCartRepository(c.apiClientProvider.get().create(CartApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 102:
          return (T) new SkuHolderImpl();
        case 103:
          return (T) new VoucherDependencies(c.apiClientProvider.get().create(VouchersService.class),
              c.freeProductsStoreProvider.get(), c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 104:
          return (T) new ServiceAreaRepositoryImpl(c.velvaLorRepositoryProvider.get(), c.addressRepositoryProvider.get(),
              c.hubClientProvider.get(), c.sessionIdSourceProvider.get(), c.cartTrackingStoreProvider.get());
        case 105:
          // The billing client's first get() builds a wide chain, including the delivery
          // repository (case 706) and the delivery-tier repository (case 564). Those in turn need
          // checkout, address, session and cart-tracking bindings.
          return (T) new CartRepositoryImpl(c.cartTrackingStoreProvider.get(), c.remoteCartRepositoryProvider.get(),
              c.voucherDependenciesProvider.get(), c.hubClientProvider.get(), c.deliveryTierRepositoryProvider.get(),
              c.languageResolverProvider.get(), c.addressRepositoryProvider.get(), c.pdtRepositoryProvider.get(),
              c.deliveryRepositoryProvider.get());
        case 106:
          // Room applies the listed migrations in sequence from the stored version up to the
          // current one. Bumping the schema without adding a migration to this list makes opening
          // the existing file fail.
          return (T) Room.databaseBuilder(c.application, CartDatabase.class, "cart_database")
              .addMigrations(new AddNeedsSkuMigrationColumn(1, 2), CreateCartEntityMigration.Companion.getMIGRATION_2_3(),
                  RebuildCartEntityMigration.Companion.getMIGRATION_3_4())
              .build();
        case 107:
          return (T) new ProductRepositoryImpl(c.apiClientProvider.get().create(ConsumerApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 108:
          // The page source is an app.cart4 cart repository, distinct from the billing client's
          // app.billing one. It builds its own UserIdWorkaround over the shared auth api.
          return (T) new app.cart4.CartRepositoryImpl(c.productRepositoryProvider.get(), c.hubClientProvider.get(),
              new SystemTimeSource(), c.sessionIdSourceProvider.get(), new UserIdWorkaround(c.authApiProvider.get()),
              c.cartTrackingStoreProvider.get(), c.remoteLoggerProvider.get());
        case 109:
          // Both ad caches persist through the shared Moshi and the application context. They live
          // inside the one scoped AdTrackingRepository.
          return (T) new AdTrackingRepository(new CandidatesDecisionIdCache(c.application, c.moshiProvider.get()),
              new AdGroupIdCache(c.application, c.moshiProvider.get()));
        case 110:
          // Two Retrofit interfaces come from the same ApiClient. Checkout calls of both kinds
          // therefore share its client and configuration.
          return (T) new CheckoutRepositoryImpl(c.apiClientProvider.get().create(CheckoutService.class),
              c.apiClientProvider.get().create(checkout.CheckoutApi.class), c.addressFormConfigProvider.get(),
              c.remoteLoggerProvider.get());
        case 111:
          return (T) new PrepareCartUseCase(c.cartTrackingStoreProvider.get(), c.remoteCartRepositoryProvider.get(),
              c.hubClientProvider.get(), c.sessionIdSourceProvider.get());
        case 206:
          return (T) new BadgesServiceImpl(c.featureFlagRepositoryProvider.get(), c.customerRemoteSourceProvider.get(),
              c.sessionCheckerProvider.get());
        case 207:
          // MainScope is a SupervisorJob on the main dispatcher: one failed child does not cancel
          // its siblings, and coroutine work resumes on the main thread.
          return (T) CoroutineScopeKt.MainScope();
        case 208:
          // The presenter launches into the app-wide scope from case 207. BadgePrefs and
          // StringResources are built here, once, because the binding is scoped.
          return (T) new PelleRenPresenter(c.badgesServiceProvider.get(), c.featureFlagRepositoryProvider.get(),
              new StringResources(c.application), new BadgePrefs(c.application), c.appScopeProvider.get());
        case 209:
          return (T) new StoryProgressRepositoryImpl(new PrefsStoryProgressDataSource(c.application));
        case 210:
          return (T) new app.subscriptions.SubscriptionRepository(c.apiClientProvider.get().create(SubscriptionApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 211:
          // The subscription repository wraps the remote source from case 210. It is the instance
          // behind subscription status, retention, cancellation and several account and checkout
          // loaders.
          return (T) new SubscriptionRepositoryImpl(c.subscriptionRemoteSourceProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), c.sessionCheckerProvider.get(), c.addressRepositoryProvider.get());
        case 212:
          // Reads userRepositoryProvider, which the constructor assigns well after this case's
          // provider. That is fine because the read happens in get(), after construction.
          return (T) new DeleteRequest(c.userRepositoryProvider.get());
        case 213:
          return (T) new VerifyEmailUseCase(c.userRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 550:
          return (T) new WaitlistRepository(c.apiClientProvider.get().create(WaitlistService.class),
              c.remoteLoggerProvider.get(), c.addressFormConfigProvider.get());
        case 551:
          return (T) new EmailSubmitter(c.waitlistRepositoryProvider.get());
        case 552:
          // Country data reads the application's resources with the current language resolver. The
          // scoped repository keeps one data source for the process.
          return (T) new CountryRepository(new CountryDataSource(c.languageResolverProvider.get(),
              c.application.getResources(), c.addressFormConfigProvider.get()));
        case 553:
          // Consent choices live in their own private preferences file and are serialized with the
          // shared Moshi.
          return (T) new ConsentRepositoryImpl(new SharedPrefsConsentDataSource(
              c.application.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE), c.moshiProvider.get()));
        case 554:
          // Preferences combine the remote service, flags, the shared translations provider (case
          // 555) and a version store in a separate private preferences file.
          return (T) new PreferencesRepositoryImpl(new PreferencesDependencies(
              c.apiClientProvider.get().create(PreferencesService.class), c.remoteLoggerProvider.get(),
              c.sessionIdSourceProvider.get(), c.addressFormConfigProvider.get()),
              c.featureFlagRepositoryProvider.get(), c.preferencesTranslationsProvider.get(),
              new SharedPrefsPreferencesVersionStore(
                  c.application.getSharedPreferences("preferences_version", Context.MODE_PRIVATE)));
        case 555:
          return (T) new PreferencesTranslationsProviderImpl(new StringResources(c.application));
        case 556:
          return (T) new GetLocale(c.sessionIdSourceProvider.get());
        case 557:
          return (T) new CatalogRepositoryImpl(c.hubRepositoryProvider.get(), c.remoteLoggerProvider.get());
        case 558:
          // Cases 558 and 559 each create their own Geocoder over the application. Both use the
          // shared AddressResultFactory singleton.
          return (T) new ReverseGeocoder(new Geocoder(c.application), c.addressFormConfigProvider.get(), AddressResultFactory.INSTANCE);
        case 559:
          return (T) new ForwardGeocoder(new Geocoder(c.application), c.addressFormConfigProvider.get(), AddressResultFactory.INSTANCE);
        case 560:
          // This is the shared user profile repository. Cases 35 and 1200 and the chat syncer rely
          // on it or build their own copies of the same class.
          return (T) new UserProfileRepositoryImpl(c.sessionCheckerProvider.get(), c.customerRemoteSourceProvider.get());
        case 561:
          // Cases 561 and 562 share the consent repository from case 553, so categories built from
          // it reflect what the submitter stores.
          return (T) new ConsentSubmitter(c.consentRepositoryProvider.get(), new FirebaseConsentUpdater());
        case 562:
          return (T) new ConsentCategoryBuilder(new StringResources(c.application), c.consentRepositoryProvider.get());
        case 563:
          return (T) new SubscriptionStatusProviderImpl(c.subscriptionRepositoryProvider.get(), c.featureFlagRepositoryProvider.get());
        case 564:
          // The remote DorriZoRepository is built inline and belongs only to this
          // DorriZoRepositoryImpl. Address, hub, subscription status, cart tracking, flags and
          // tracker are shared.
          return (T) new DorriZoRepositoryImpl(c.addressRepositoryProvider.get(), c.hubClientProvider.get(),
              new DorriZoRepository(c.apiClientProvider.get().create(DorriZoApi.class), c.addressFormConfigProvider.get(),
                  c.remoteLoggerProvider.get()),
              c.subscriptionStatusProvider.get(), c.cartTrackingStoreProvider.get(), c.featureFlagRepositoryProvider.get(),
              c.trackerProvider.get());
        case 701:
          // The same delivery-tier repository is passed in directly and also wrapped in a new
          // DeliveryTierCalculator, so both read one source.
          return (T) new ProductCountUpdater(c.trackerProvider.get(), c.pageSourceProvider.get(), c.hubClientProvider.get(),
              c.addressRepositoryProvider.get(), new DeliveryTierCalculator(c.deliveryTierRepositoryProvider.get()),
              c.deliveryTierRepositoryProvider.get());
        case 702:
          // This is the cart sync source behind most cart bindings: holders, operations, checkout
          // and deep links. It pulls in the billing client and the cart applier from case 701.
          return (T) new CartSyncRepository(c.cartDatabaseProvider.get().cartDao(), c.pageSourceProvider.get(),
              c.billingClientProvider.get(), c.adsRepositoryProvider.get(), c.cartApplierProvider.get(),
              c.remoteLoggerProvider.get(), c.addressFormConfigProvider.get());
        case 703:
          // Wraps the shared sync source. Case 1166 reads the cart through this holder.
          return (T) new CartRepositoryHolder(c.syncSourceProvider.get());
        case 704:
          // The acknowledgement DAO comes from the scoped database built in case 301.
          return (T) new app.cart6.CartRepositoryImpl(c.syncSourceProvider.get(), c.addressFormConfigProvider.get(),
              c.mdqAcknowledgeDatabaseProvider.get().getAcknowledgeDao());
        case 705:
          return (T) new AddressStoreImpl(c.addressRepositoryProvider.get());
        // One RouteFetcher fills both the first and fourth constructor slots, so those two roles
        // share one object. The resolver and loader get identical arguments but are separate
        // instances.
        case 706: {
          RouteFetcher homeDelivery = new RouteFetcher(c.addressStoreProvider.get(), c.pdtRepositoryProvider.get(),
              c.checkoutRepositoryProvider.get(), c.addressRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
              c.cartTrackingStoreProvider.get());
          return (T) new DeliveryRepositoryImpl(homeDelivery,
              new PlannedOrderResolver(c.checkoutRepositoryProvider.get(), c.addressRepositoryProvider.get(),
                  c.sessionIdSourceProvider.get(), c.cartTrackingStoreProvider.get(), c.addressStoreProvider.get()),
              new PlannedOrderLoader(c.checkoutRepositoryProvider.get(), c.addressRepositoryProvider.get(),
                  c.sessionIdSourceProvider.get(), c.cartTrackingStoreProvider.get(), c.addressStoreProvider.get()),
              homeDelivery, c.addressStoreProvider.get());
        }
        case 750: {
          // The checkout's flow timers (payment flow, delivery options, voucher apply, vouchers
          // load), each on the current cart id.
          kotlin.jvm.functions.Function0<String> cartId = () -> {
            // Runs on every invocation, so each event is tagged with the cart id the store holds
            // at that moment, not at construction. A null id is passed on as an empty string.
            String id = c.cartTrackingStoreProvider.get().getCartId();
            return id != null ? id : "";
          };
          // The four logs differ only in class and in their step/stats name pair. All share the
          // remote logger and the cart-id function above.
          return (T) new app.analytics.checkout.CheckoutMeasurement(
              new app.analytics.checkout.PendingEventLog(c.remoteLoggerProvider.get(), cartId,
                  "checkout_payment_flow_step", "checkout_payment_flow_stats"),
              new app.analytics.checkout.InfoEventLog(c.remoteLoggerProvider.get(), cartId,
                  "checkout_delivery_options_step", "checkout_delivery_options_stats"),
              new app.analytics.checkout.WarningEventLog(c.remoteLoggerProvider.get(), cartId,
                  "checkout_voucher_apply_step", "checkout_voucher_apply_stats"),
              new app.analytics.checkout.DeferredEventLog(c.remoteLoggerProvider.get(), cartId,
                  "checkout_vouchers_load_step", "checkout_vouchers_load_stats"));
        }
        case 751:
          // Gets the checkout logger built in case 750, shared with the delivery-options,
          // validator, checkout and payment-method bindings.
          return (T) new com.melvotec.consumer.checkout.usecase.CartDetailsFetcher(c.checkoutRepositoryProvider.get(),
              c.checkoutLoggerProvider.get(), c.hubClientProvider.get(), c.sessionIdSourceProvider.get());
        case 754:
          // The same delivery repository instance is passed twice, once as itself and once cast to
          // AvailabilityFlowOwner. The cast holds while case 706 builds a class that implements
          // that interface.
          return (T) new app.delivery3.AvailabilityCheckerImpl(c.deliveryRepositoryProvider.get(),
              (app.delivery3.AvailabilityFlowOwner) c.deliveryRepositoryProvider.get(), c.hubClientProvider.get());
        case 755:
          // The order planner combines cart tracking, the remote cart, hub, session, address and
          // delivery. The validator (case 757) and the cart checkout service (case 1051) use this
          // same instance.
          return (T) new app.billing.OrderPlanner(c.cartTrackingStoreProvider.get(), c.remoteCartRepositoryProvider.get(),
              c.hubClientProvider.get(), c.sessionIdSourceProvider.get(), c.addressRepositoryProvider.get(),
              c.deliveryRepositoryProvider.get());
        case 756:
          // The delivery-options binding is filled by DeliveryOptionsLoader, which reads delivery
          // and service-area data and reports to the checkout logger.
          return (T) new com.melvotec.consumer.checkout.usecase.DeliveryOptionsLoader(c.deliveryRepositoryProvider.get(),
              c.pdtRepositoryProvider.get(), c.checkoutLoggerProvider.get());
        case 757:
          // The validator binding is filled by UpdateDeliveryInformationUseCase, which works
          // through the shared delivery repository and order planner.
          return (T) new com.melvotec.consumer.checkout.usecase.UpdateDeliveryInformationUseCase(
              c.deliveryRepositoryProvider.get(), c.orderPlannerProvider.get(), c.checkoutLoggerProvider.get());
        case 758:
          // Quantities come from the product repository, cart sync and page source, and are
          // localised by the language resolver.
          return (T) new checkout2.QuantitiesFetcher(c.productRepositoryProvider.get(), c.syncSourceProvider.get(),
              c.pageSourceProvider.get(), c.hubClientProvider.get(), c.languageResolverProvider.get());
        case 901:
          // Location data is read through the application context, and the binding is shared
          // app-wide.
          return (T) new location.LocationRepository(c.application);
        case 902:
          return (T) new app.location.LocationFetcher(c.hubRepositoryProvider.get());
        case 850:
          // The slot state resolver is what the toolbar loader in case 851 reads; both go through
          // the same delivery and service-area repositories.
          return (T) new app.delivery2.SlotStateResolver(c.deliveryRepositoryProvider.get(), c.pdtRepositoryProvider.get(),
              c.addressRepositoryProvider.get(), new StringResources(c.application));
        case 851:
          // The toolbar loader needs the slot resolver, the order-tracking banner and flags. A tab
          // checker over a fresh DefaultNavBarProvider is built inline.
          return (T) new app.delivery2.ToolbarStateLoader(c.hubClientProvider.get(), c.addressRepositoryProvider.get(),
              new StringResources(c.application), c.slotStateResolverProvider.get(),
              new app.navbar2.MyFlinkTabChecker(new app.navbar2.DefaultNavBarProvider()),
              c.orderTrackingBannerUseCaseProvider.get(), c.featureFlagRepositoryProvider.get());
        case 852:
          // Uses the same loader as case 312, from case 310, with its own SystemTimeSource.
          return (T) new app.delivery2.HomeSectionLoader(new SystemTimeSource(), c.homeSectionsLoader2Provider.get(),
              c.featureFlagRepositoryProvider.get());
        case 853:
          // The impression binding is filled by EventSenderImpl over the shared tracker.
          return (T) new app.tracking4.EventSenderImpl(c.trackerProvider.get(), c.addressFormConfigProvider.get());
        case 1000:
          // Adyen action state lives in this one scoped storage, which the checkout use case (case
          // 1006) reads.
          return (T) new app.checkout.payment.AdyenActionStorageImpl();
        case 1001:
          return (T) new app.checkout.payment.CheckoutServiceConfig(c.application);
        // The request builder takes the scoped service config from case 1001 plus a
        // DeviceIdProvider created here. Since the binding is scoped, that provider exists once.
        case 1002:
          // The PayPal pairing id comes from the device-data SDK.
          return (T) new app.checkout.payment.PaymentRequestBuilder(c.checkoutServiceConfigProvider.get(),
              new app.hub.device.DeviceIdProvider(c.application));
        case 1003:
          // The one listed migration lets an existing version-1 file open after the schema moves
          // on; each further version needs its own entry.
          return (T) Room.databaseBuilder(c.application,
                  com.melvotec.consumer.library.trackinghelpercheckout.db.CartDetailsDatabase.class, "cart_details_database")
              .addMigrations(app.cartdetails.CartDetailsMigration1To2.Companion.getMIGRATION_1_2())
              .build();
        case 1004:
          // The cart-details use case writes through the DAO of the scoped cart-details database
          // (case 1003).
          return (T) new app.cart5.CheckoutUseCase(c.billingClientProvider.get(), c.pageSourceProvider.get(),
              c.adsRepositoryProvider.get(), c.addressRepositoryProvider.get(),
              c.cartDetailsDatabaseProvider.get().cartDetailsDao());
        case 1005:
          return (T) new app.checkout4.CheckoutEventTracker(c.addressRepositoryProvider.get(), c.hubClientProvider.get(),
              c.pdtRepositoryProvider.get(), c.pageSourceProvider.get(), c.billingClientProvider.get(),
              c.trackerProvider.get(), c.deliveryRepositoryProvider.get());
        case 1006:
          // Resolves about fifteen bindings, so its first get() builds much of the checkout graph.
          // The availability checker is cast to AvailabilityCheckerImpl, which relies on case 754.
          return (T) new com.melvotec.consumer.checkout.usecase.CheckoutUseCase(c.adyenActionStorageProvider.get(),
              c.quantitiesFetcherProvider.get(), c.checkoutRepositoryProvider.get(), c.checkoutLoggerProvider.get(),
              c.sessionIdSourceProvider.get(), c.hubClientProvider.get(), c.paymentRequestBuilderProvider.get(),
              c.pdtRepositoryProvider.get(), c.deliveryRepositoryProvider.get(), c.billingClientProvider.get(),
              c.cartDetailsUseCaseProvider.get(), c.checkoutEventTrackerProvider.get(),
              (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(), c.prepareCartUseCaseProvider.get(),
              c.syncSourceProvider.get());
        case 1007:
          // The cart submitter is scoped and shares the tracker, page source, address repository
          // and ads repository.
          return (T) new app.cart5.CartSubmitterImpl(c.trackerProvider.get(), c.pageSourceProvider.get(),
              c.addressRepositoryProvider.get(), c.adsRepositoryProvider.get());
        case 1200:
          // The account state factory is assembled from many helpers built inline, once, because
          // the binding is scoped. Shared inputs include session, profile, velva-lor,
          // subscription, flags, vouchers, badges and preferences.
          return (T) new app.account.state.AccountStateFlowFactory(c.sessionCheckerProvider.get(), c.userProfileRepositoryProvider.get(),
              new app.account.state.DebuggableAppCheck(c.application),
              new app.account.state.VoucherLoader(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get()),
              new app.account.state.SubscriptionStatusResolver(c.subscriptionRepositoryProvider.get(), new StringResources(c.application),
                  c.featureFlagRepositoryProvider.get()),
              new app.account.state.SocialLoginBannerProvider(new auth.SocialLoginFeatureFlag(c.featureFlagRepositoryProvider.get()),
                  new StringResources(c.application)),
              new app.account.state.AppVersionProvider(c.application),
              new app.account.state.VoucherCounter(c.voucherRepositoryProvider.get()),
              new app.account.state.BestBadgeSelector(c.badgesServiceProvider.get()),
              new app.account.state.PreferencesAccountDetailsLabel(c.preferencesRepositoryProvider.get(),
                  c.preferencesTranslationsProvider.get(), new StringResources(c.application)),
              new app.account.state.PreferenceFlagLoader(c.preferencesRepositoryProvider.get()));
        case 1201:
          // Cases 1201 and 1213 each build their own ReminderPreferences over the application, so
          // the reminder check and the dismiss recorder hold separate objects.
          return (T) new app.delivery2.ShouldShowReminder(c.preferencesRepositoryProvider.get(), c.userProfileRepositoryProvider.get(),
              new app.home.ReminderPreferences(c.application), new SystemTimeSource());
        case 1202:
          return (T) new app.delivery2.OutdoorExpiredBannerUseCase(
              new address.CacheExpiryChecker(c.addressRepositoryProvider.get(), new SystemTimeSource()), new StringResources(c.application));
        case 1203:
          // The mismatch check builds its own Geocoder and location checker over the shared
          // address repository.
          return (T) new app.delivery2.AddressMismatchErrorUseCase(
              new address.GeocoderLocationChecker(new android.location.Geocoder(c.application), c.addressRepositoryProvider.get(),
                  c.addressFormConfigProvider.get()),
              c.addressRepositoryProvider.get(), new StringResources(c.application));
        case 1204:
          // Three cart helpers each take the DAO from the one scoped cart-details database.
          return (T) new app.delivery2.DeliveryOptionsUseCase(new app.cart5.FirstItemFetcher(c.cartDetailsDatabaseProvider.get().cartDetailsDao()),
              new app.cart5.ItemFetcher(c.cartDetailsDatabaseProvider.get().cartDetailsDao()), new app.cart5.CartRunner(c.cartDetailsDatabaseProvider.get().cartDetailsDao()),
              c.billingClientProvider.get(), c.syncSourceProvider.get());
        case 1206:
          // The referral binding is filled by ReferFriendUseCase, which reads the shared customer
          // remote source.
          return (T) new app.referfriend.ReferFriendUseCase(c.customerRemoteSourceProvider.get(), new StringResources(c.application));
        case 1207:
          return (T) new app.retention.RetentionOfferUseCase(c.subscriptionRepositoryProvider.get(), new StringResources(c.application));
        case 1208:
          return (T) new subscription.cancel.CancellationLandingUseCase(c.subscriptionRepositoryProvider.get(), new StringResources(c.application));
        case 1210:
          return (T) new subscriptioncancel.reasons.retention.CancelReasonsUseCase(c.subscriptionRepositoryProvider.get());
        case 1211:
          return (T) new subscriptioncancel.reasons.retention.RetentionEligibilityChecker(c.subscriptionRepositoryProvider.get());
        case 1212:
          // The system clipboard service is looked up through the application context and cast to
          // ClipboardManager.
          return (T) new app.referfriend.ClipboardCopier(
              (android.content.ClipboardManager) c.application.getSystemService(android.content.Context.CLIPBOARD_SERVICE));
        case 1213:
          return (T) new app.delivery2.ReminderDismissRecorder(new app.home.ReminderPreferences(c.application), new SystemTimeSource());
        case 1214:
          // The home tracker nests several tracker holders and a CheckoutTracker, each built
          // inline over the shared tracker. The address tooltip and validator (cases 1215 and
          // 1216) share this instance.
          return (T) new app.checkout3.HomeEventTracker(c.trackerProvider.get(), c.deliveryRepositoryProvider.get(),
              c.storyProgressRepositoryProvider.get(),
              new app.checkout3.CheckoutTracker(c.trackerProvider.get(), c.hubClientProvider.get(), c.addressRepositoryProvider.get(),
                  c.pdtRepositoryProvider.get(), new app.delivery2.AddressListBuilder(c.addressRepositoryProvider.get(),
                      new StringResources(c.application))),
              new app.checkout3.OrderTrackerHolder(c.trackerProvider.get()), new app.navigation2.TrackerHolder(c.trackerProvider.get()),
              new app.checkout3.ViewedEventsTrackerHolder(c.trackerProvider.get()));
        case 1215:
          // Both the tooltip use case and the validator below build their own
          // AddressTooltipPreferences but report through the shared home event tracker.
          return (T) new app.delivery2.AddressTooltipUseCase(c.addressRepositoryProvider.get(),
              new app.home.AddressTooltipPreferences(c.application), c.homeEventTrackerProvider.get(), new StringResources(c.application));
        case 1216:
          return (T) new app.delivery2.SavedAddressValidator(c.addressRepositoryProvider.get(),
              new app.home.AddressTooltipPreferences(c.application), c.hubClientProvider.get(), new StringResources(c.application),
              c.homeEventTrackerProvider.get());
        case 1100:
          // The user repository is shared by delete-account, email verification and the product
          // fetcher.
          return (T) new api.UserRepository(c.apiClientProvider.get().create(UserService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 1101:
          return (T) new catalog.fetch.ProductFetcher(c.userRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1150:
          // Cases 1150 and 1151 take the same three inputs and build separate search classes over
          // the shared search repository.
          return (T) new com.melvotec.consumer.feature.search.usecase.SearchUseCaseImpl(c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), c.searchRepositoryProvider.get());
        case 1151:
          return (T) new com.melvotec.consumer.feature.search.usecase.SearchRequestUseCaseImpl(c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), c.searchRepositoryProvider.get());
        case 1152:
          // Search history is stored through SharedPrefsSearchHistory over the application
          // context.
          return (T) new searchhistory.SearchHistoryRepository(new app.search.history.SharedPrefsSearchHistory(c.application));
        case 1153:
          return (T) new recommendations3.RecommendationsRepository(c.hubClientProvider.get(),
              c.recommendationsRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1154:
          return (T) new listing.ProductListStoreImpl();
        case 1155:
          return (T) new app.shopping.LoadCartItemsUseCase(c.favoritesRepositoryProvider.get(), c.syncSourceProvider.get());
        case 1156:
          return (T) new app.shopping.ToggleFavoriteUseCase(c.favoritesRepositoryProvider.get());
        case 1157:
          return (T) new app.shopping.RepositoryHolder(c.favoritesRepositoryProvider.get());
        case 1158:
          return (T) new app.voucher.usecase.GetVouchersUseCase(c.voucherRepositoryProvider.get(),
              new app.voucher.mapping.VoucherMapper(new StringResources(c.application), c.languageResolverProvider.get()));
        // The places client reuses ApiClient's OkHttpClient and the base URL of its Retrofit
        // instance. Places requests therefore share that client and host.
        case 1159:
          // Google's Places service can't be had here; the stand-in asks the backend's places routes
          return (T) placesstub.StubPlacesClient.create(c.apiClientProvider.get().getOkHttpClient(),
              c.apiClientProvider.get().getRetrofit().baseUrl());
        case 1160:
          // The places search repository and the place resolver in case 1752 share the places
          // client from case 1159. Each creates its own NativeNetworkReporter.
          return (T) new app.location.PlacesSearchRepository(c.placesClientProvider.get(),
              new app.cart.measurement.NativeNetworkReporter());
        case 1161:
          return (T) new suggestion.SuggestionsUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1162:
          return (T) new app.orderagain2.OrderAgainRepository(c.apiClientProvider.get().create(app.orderagain2.OrderAgainApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 1163:
          // The discount-label visibility follows the shared flag provider. The product item
          // mapper in case 1164 reads this scoped instance.
          return (T) new app.discount.FeatureFlagDiscountLabelVisibility(c.featureFlagRepositoryProvider.get());
        case 1164:
          return (T) new ageverification2.ProductItemMapper(c.discountLabelVisibilityProvider.get(), new StringResources(c.application));
        case 1165:
          return (T) new restrictions.LinkedRestrictionTracker();
        case 1166:
          // The age check builds its own AgeVerificationHolderA over the shared restriction
          // tracker. It also takes the cart holder and cart operations from cases 703 and 704.
          return (T) new ageverification2.AgeRestrictionChecker(c.cartRepositoryHolderProvider.get(),
              new age.verification.holder.AgeVerificationHolderA(c.restrictionTrackerProvider.get()), c.addressRepositoryProvider.get(),
              c.hubClientProvider.get(), new ageverification2.OutcomeTracker(c.trackerProvider.get()), c.cartOperationsProvider.get());
        case 1167:
          // Order-again reads the remote source, age restrictions, cart sync, hub, session, flags
          // and the mapper from case 1164.
          return (T) new com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase(c.orderAgainSourceProvider.get(),
              c.ageRestrictionCheckerProvider.get(), c.syncSourceProvider.get(), c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), new StringResources(c.application), c.productItemMapperProvider.get(),
              c.featureFlagRepositoryProvider.get());
        // The cart-open timer reads the store's cart id on each call and passes it on as the store
        // returns it. CheckoutFlowMeasurement gets the store itself.
        case 1050:
          // The cart screen's timers: the cart opening and the cart-to-checkout flow.
          return (T) new app.cart.analytics.CartAnalyticsTracker(
              new app.cart.analytics.CartMeasurement(c.remoteLoggerProvider.get(),
                  () -> c.cartTrackingStoreProvider.get().getCartId(), "cart_open_step", "cart_open_stats"),
              new app.cart.analytics.CheckoutFlowMeasurement(c.remoteLoggerProvider.get(), c.cartTrackingStoreProvider.get()),
              c.remoteLoggerProvider.get());
        case 1051:
          // The cart checkout service resolves the order planner, cart preparation, quantities,
          // availability (cast as in case 1006) and the cart tracker from case 1050.
          return (T) new app.cart.checkout.CheckoutCartService(c.billingClientProvider.get(), c.hubClientProvider.get(),
              c.orderPlannerProvider.get(), c.prepareCartUseCaseProvider.get(), c.quantitiesFetcherProvider.get(),
              (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(),
              c.cartCheckoutTrackerProvider.get(), c.deliveryRepositoryProvider.get());
        case 1052:
          // Fee alerts keep their state in a private "cart_fees" preferences file through
          // CartPreferences.
          return (T) new app.cart.fees.CartFeesRepository(c.billingClientProvider.get(), new StringResources(c.application),
              new app.cart.fees.CartPreferences(c.application.getSharedPreferences("cart_fees", Context.MODE_PRIVATE)));
        case 1053:
          // Add-to-cart uses cart sync, the holder, the page source, the age check and cart
          // operations. These are the same instances the age check itself holds.
          return (T) new cart.add.AddToCartUseCase(c.syncSourceProvider.get(), c.cartRepositoryHolderProvider.get(),
              c.pageSourceProvider.get(), c.ageRestrictionCheckerProvider.get(), c.cartOperationsProvider.get());
        case 1054:
          return (T) new app.delivery.DeliveryTierInteractor(c.deliveryTierRepositoryProvider.get(),
              new StringResources(c.application), c.subscriptionStatusProvider.get());
        case 1055:
          return (T) new app.cart.summary.CartSummaryMapper();
        case 1056:
          // The remote data source is built inline over its own Retrofit interface and wrapped
          // with the shared hub and address repository.
          return (T) new app.address5.NorleNorRepository(
              new norlenor.NorleNorDataSourceImpl(c.apiClientProvider.get().create(norlenor.NorleNorApi.class),
                  c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get()),
              c.hubClientProvider.get(), c.addressRepositoryProvider.get());
        case 1057: {
          // The applied voucher's label on the checkout's voucher row.
          StringResources strings = new StringResources(c.application);
          // The voucher-row lambda reads the text on each call from the same StringResources
          // instance that is passed further on. deliveryFeeUseCase() supplies a fresh fee use
          // case.
          return (T) new com.melvotec.consumer.checkout.usecase.CheckoutDataProvider(c.addressRepositoryProvider.get(),
              c.deliveryFeeUseCase(), c.cartSummaryMapperProvider.get(), c.deliveryTierRepositoryProvider.get(),
              () -> strings.getText(app.R.string.voucher_applied), c.deliveryTierInteractorProvider.get(),
              new com.melvotec.consumer.checkout.usecase.RiderTipsFetcherImpl(c.checkoutRepositoryProvider.get(),
                  c.cartTrackingStoreProvider.get()),
              strings, c.subscriptionStatusProvider.get(), c.norleNorSourceProvider.get());
        }
        case 1300:
          // The product detail fetcher combines hub, session and the PDP repository from case 315.
          return (T) new com.melvotec.consumer.feature.productdetail.usecase.HubSlugProductDetailFetcher(c.hubClientProvider.get(),
              c.sessionIdSourceProvider.get(), c.pdpRepositoryProvider.get());
        case 1301:
          return (T) new app.subscription.SubscriptionTextLoader(c.subscriptionRepositoryProvider.get(), new StringResources(c.application));
        case 1302:
          // The summary loader uses the subscription text loader from case 1301, so both format
          // from one subscription repository.
          return (T) new app.summary.SummaryLoader(c.userProfileRepositoryProvider.get(), new StringResources(c.application),
              c.subscriptionTextLoaderProvider.get());
        case 1303:
          return (T) new pdt.info.PdtInfoLoader(new StringResources(c.application), c.pdtRepositoryProvider.get());
        case 1304:
          return (T) new app.batch.CartStoryLoader(c.syncSourceProvider.get());
        case 1305:
          // Casts to the concrete app.deals.DealsRepository that case 307 builds. Binding a
          // different DealsFetcher there would throw here.
          return (T) new app.cart.sections.DealsFetcher((app.deals.DealsRepository) c.dealsRepositoryProvider.get());
        case 1306:
          return (T) new subscriptioncancel.ExpiryInfoLoader(c.subscriptionRepositoryProvider.get(), c.featureFlagRepositoryProvider.get(),
              new SystemTimeSource());
        case 1307:
          return (T) new subscriptioncancel.reasons.retention.CancelReasonsLoader(c.subscriptionRepositoryProvider.get(),
              new StringResources(c.application));
        case 1308:
          return (T) new app.ui.hilt.SubscriptionStateLoader(c.subscriptionRepositoryProvider.get(), new StringResources(c.application));
        case 1309:
          // The IxbeNia provider reads the application, language resolver and app config.
          return (T) new ixbenia.IxbeNiaProviderImpl(c.application, c.languageResolverProvider.get(), c.appConfigProvider.get());
        case 1310:
          // Every get() of this unscoped binding wraps the same repository from case 201.
          return (T) new app.checkout.paymentmethods.DefaultPaymentMethodsSource(c.getPaymentMethodsProvider.get());
        case 1311:
          // The checkout payment-methods loader uses the payment methods from case 202 and logs to
          // the checkout logger.
          return (T) new com.melvotec.consumer.checkout.usecase.PaymentMethodsLoader(new StringResources(c.application),
              c.checkoutPaymentMethodsProvider.get(), c.checkoutLoggerProvider.get());
        case 1102:
          return (T) new countries.CountryListRepository(c.countryRepositoryProvider.get());
        case 1103:
          // The Braze id store builds its identifier over the shared OkHttpClient from case 0, not
          // through ApiClient's Retrofit.
          return (T) new braze.BrazeIdStore(new braze.BrazePreferences(c.application),
              new braze.BrazeIdentifier(c.okHttpClientProvider.get(), c.addressFormConfigProvider.get()));
        case 1104:
          // The device sync manager runs in the app-wide scope from case 207, so its work
          // continues after screens close.
          return (T) new app.braze.DeviceSyncManager(c.brazeIdStoreProvider.get(), c.appScopeProvider.get());
        case 1105:
          return (T) new api.SignUpRepositoryImpl(c.apiClientProvider.get().create(com.melvotec.consumer.api.SignUpService.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 1106:
          // The Google sign-in flow is assembled from helpers built inline: nonce, request
          // factory, parser, step logger and social login client. It also uses the shared sign-up
          // client and auth repository.
          return (T) new credential.google.GoogleSignInUseCase(c.sessionIdSourceProvider.get(), c.signUpClientProvider.get(),
              new app.user.AuthSocialLoginClient(c.authApiProvider.get()), new credential.google.NonceGeneratorImpl(),
              new credential.google.RequestFactoryImpl(), new credential.google.CredentialParserImpl(),
              new app.steplog.StepLogger(), c.authRepositoryProvider.get());
        case 1107:
          return (T) new credential.google.CredentialResolverImpl(c.application);
        case 1108:
          return (T) new verification.VerificationStarter(c.customerRemoteSourceProvider.get());
        case 1109:
          return (T) new auth.SocialLoginFeatureFlag(c.featureFlagRepositoryProvider.get());
        case 1400:
          // Fingerprint capture is gated by the shared flags and logs remote errors. Its manager
          // is built once here.
          return (T) new fingerprint.FingerprintCapture(c.featureFlagRepositoryProvider.get(), c.remoteLoggerProvider.get(),
              new fingerprint.FingerprintManager(c.application));
        case 1450:
          return (T) new substitutes.SubstitutesRepository(c.apiClientProvider.get().create(substitutes.SubstitutesApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 1451:
          // Substitution combines the substitutes repository with session, hub and a fresh form
          // config.
          return (T) new app.substitutes2.SubstitutionUseCase(c.substituteRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
              c.hubClientProvider.get(), c.addressFormConfigProvider.get());
        case 1452:
          return (T) new app.recommendations.OosRecommendationsRepositoryImpl(
              c.apiClientProvider.get().create(app.recommendations.OosRecommendationsApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get());
        case 1453:
          // CachedFlagSource wraps the shared flag provider.
          return (T) new featureflag.CachedFlagSource(c.featureFlagRepositoryProvider.get(), c.addressFormConfigProvider.get());
        case 1454:
          return (T) new preferences.PreferenceLoader(c.preferencesRepositoryProvider.get());
        case 1455:
          return (T) new auth.SignUpUseCase(c.authApiProvider.get(), c.signUpClientProvider.get(), c.sessionIdSourceProvider.get(),
              c.authRepositoryProvider.get());
        case 1410:
          // The order database is opened without migrations, so a schema version change needs one
          // added here before the existing file opens.
          return (T) Room.databaseBuilder(c.application, com.melvotec.consumer.repository.order.impl.database.OrderDatabase.class,
              "order_database").build();
        case 1411:
          return (T) new orders.OrdersRepository(c.orderDatabaseProvider.get().getOrderDao());
        case 1412:
          // The order repository combines remote orders with the local OrdersRepository from case
          // 1411 and the session checker.
          return (T) new orders.OrderRepository(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
              c.ordersRepositoryProvider.get(), c.sessionCheckerProvider.get(), c.application);
        case 1413:
          return (T) new app.orders.OrderListUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get(),
              c.ordersRepositoryProvider.get());
        case 1414:
          return (T) new orderflow.OrderFetchUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1415:
          return (T) new orderflow.OrderStatusUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1416:
          return (T) new orderflow.SelfCancellationUseCase(c.velvaLorRepositoryProvider.get(), c.sessionIdSourceProvider.get());
        case 1418:
          // Cases 1418 and 1419 each build their own ModelHolder and RatingPreferences but share
          // the local orders repository.
          return (T) new app.rating.SaveLastOrderUseCase(new app.model.holder.ModelHolder(c.application), c.ordersRepositoryProvider.get(),
              new app.rating.RatingPreferences(c.application));
        case 1419:
          return (T) new app.rating.ShouldPromptUseCase(new app.model.holder.ModelHolder(c.application), c.ordersRepositoryProvider.get(),
              new app.rating.RatingPreferences(c.application), c.appConfigProvider.get());
        case 1420:
          // The home dependencies bundle availability (cast as elsewhere), the rating prompt, the
          // reminder check and a fresh form config.
          return (T) new app.delivery2.HomeDependencies((app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(),
              c.shouldPromptUseCaseProvider.get(), c.shouldShowReminderProvider.get(), c.addressFormConfigProvider.get());
        case 1500:
          return (T) new app.navbar2.TabNavigationSourceImpl();
        case 1501:
          return (T) new app.navbar2.NavBarSelectionSourceImpl();
        case 1502:
          // Because this binding is scoped, the CheckoutViewModel and its
          // CheckoutButtonStateController exist once. Every reader of basketStoreProvider observes
          // the same state.
          return (T) new app.basket.CheckoutViewModel(c.syncSourceProvider.get(), c.billingClientProvider.get(),
              c.deliveryTierRepositoryProvider.get(), c.deliveryRepositoryProvider.get(),
              (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(), new StringResources(c.application),
              c.subscriptionStatusProvider.get(), c.featureFlagRepositoryProvider.get(),
              new app.basket.CheckoutButtonStateController(c.remoteLoggerProvider.get(), c.deliveryTierRepositoryProvider.get(),
                  c.billingClientProvider.get(), c.addressFormConfigProvider.get()),
              c.addressFormConfigProvider.get());
        case 1503:
          // Casts availability to AvailabilityCheckerImpl and the tracker to TrackerManager,
          // relying on cases 754 and 29. Either binding changing type breaks this build.
          return (T) new app.deliveryfee.DeliveryFeeViewModel(c.deliveryTierRepositoryProvider.get(),
              (app.delivery3.AvailabilityCheckerImpl) c.availabilityCheckerProvider.get(), c.addressRepositoryProvider.get(),
              (TrackerManager) c.trackerProvider.get(), new StringResources(c.application),
              c.subscriptionRepositoryProvider.get(), c.billingClientProvider.get(),
              new app.deliveryfee.StringResourcesHolder(new StringResources(c.application)), c.addressFormConfigProvider.get());
        case 1504:
          // The reminder policy keeps its state in a private "notification_reminder" preferences
          // file and checks permission, flags, time, SDK version and address.
          return (T) new app.notifications.NotificationReminderPolicy(new app.permissions.PermissionChecker(c.application),
              c.featureFlagRepositoryProvider.get(),
              new app.notifications.NotificationReminderPreferences(c.application.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE)),
              new SystemTimeSource(), new app.platform.AndroidSdkVersionProvider(), c.addressRepositoryProvider.get());
        case 1505:
          return (T) new events.EventChannelImpl();
        case 1506:
          return (T) new app.snackbar.SnackbarHost();
        case 1600:
          // The link handler uses the page source, cart sync, subscription status, address,
          // session and badges, along with the ResetPasswordLinks singleton.
          return (T) new app.deeplink.DeepLinkResolver(c.pageSourceProvider.get(), c.syncSourceProvider.get(),
              c.subscriptionStatusProvider.get(), c.addressRepositoryProvider.get(), c.sessionCheckerProvider.get(),
              c.badgesServiceProvider.get(), app.deeplink.ResetPasswordLinks.INSTANCE);
        case 1602:
          // Wraps the link handler from case 1600 with the tab navigation source from case 1500,
          // so links reach the same tab state the nav bar uses.
          return (T) new app.deeplink.DeeplinkResolverImpl(c.linkHandlerProvider.get(), c.tabNavigationSourceProvider.get());
        case 1603:
          // The mapper builds deep-link URLs through the shared Moshi.
          return (T) new app.navigation.RouteToDestinationMapper(new app.navigation.DeeplinkUrlBuilder(c.moshiProvider.get()));
        case 1604:
          return (T) new deeplink.ParseDeepLinkUseCase(c.deeplinkResolverProvider.get());
        case 1950:
          // The cart tracker shares cart sync, the tier repository, billing, cart tracking and the
          // hub client with the checkout bindings.
          return (T) new app.cart.di.CartTracker(c.trackerProvider.get(), c.syncSourceProvider.get(),
              c.deliveryTierRepositoryProvider.get(), c.billingClientProvider.get(), c.cartTrackingStoreProvider.get(),
              c.hubClientProvider.get());
        case 2150:
          // Case 2151 builds its view state over the plans from this case, with a countdown built
          // on a fresh clock.
          return (T) new app.checkout.paymentmethods.GetSubscriptionPlansImpl(c.subscriptionRepositoryProvider.get(),
              new StringResources(c.application));
        case 2151:
          return (T) new app.checkout.paymentmethods.GetSubscriptionPlansViewStateImpl(c.getSubscriptionPlansProvider.get(),
              new StringResources(c.application),
              new app.checkout.paymentmethods.DefaultCountdownProvider(new app.checkout.paymentmethods.SystemCurrentDateTime()));
        case 1800:
          // The default home item action reuses the age check, mapper and story progress that
          // other bindings also receive.
          return (T) new com.melvotec.consumer.feature.home.DefaultItemAction(c.syncSourceProvider.get(),
              c.ageRestrictionCheckerProvider.get(), c.subscriptionStatusProvider.get(), c.productItemMapperProvider.get(),
              c.storyProgressRepositoryProvider.get());
        case 1850:
          // The intro banner reads flags and stores its state in a private "deals_nav_tabs"
          // preferences file.
          return (T) new app.cart.sections.SharedPrefsIntroBanner(c.featureFlagRepositoryProvider.get(),
              new app.cart.sections.SharedPrefsHolder(c.application.getSharedPreferences("deals_nav_tabs", Context.MODE_PRIVATE)));
        // A LinkedHashSet keeps the card types in the order listed and drops any repeated entry.
        // The repository therefore receives them in this order.
        case 2050:
          // The order details' server-driven cards: items, price summary, feedback, and the page's
          // blocks (buttons to a link, such as the invoice request; messages, spacers).
          return (T) new app.order.cards.CardOrderRepository(c.apiClientProvider.get().create(app.order.cards.OrderDetailsApi.class),
              c.addressFormConfigProvider.get(), c.remoteLoggerProvider.get(),
              new java.util.LinkedHashSet<>(java.util.Arrays.asList(new app.order.cards.OrderDetailsCardType(new StringResources(c.application)),
                  app.order.cards.OrderCards.INSTANCE.getOrderSummaryCardType(), app.order.cards.OrderCards.INSTANCE.getFeedbackCardType(),
                  ui.blocks.BlockTypesKt.getPRIMARY_BUTTON(),
                  ui.blocks.BlockTypesKt.getCARD_MESSAGE(), ui.blocks.BlockTypesKt.getSPACER())));
        case 1750:
          // The hub detail fetcher combines the hub repository and language resolver. The place
          // resolver in case 1752 uses it through AddressResolver.
          return (T) new app.location.HubDetailFetcher(c.hubRepositoryProvider.get(), c.languageResolverProvider.get());
        case 1751:
          // Builds its own ThrottledRefreshPolicy, separate from the one in case 307. It also uses
          // the shared catalog repository and billing client.
          return (T) new app.location.AddressCartResolver(c.hubClientProvider.get(), c.addressRepositoryProvider.get(),
              c.pageSourceProvider.get(), c.syncSourceProvider.get(),
              new ThrottledRefreshPolicy(new SystemTimeSource(), c.debugPreferencesProvider.get()),
              c.deliveryAreasRepositoryProvider.get(), new app.location.TrackerHolder(c.trackerProvider.get()),
              c.billingClientProvider.get());
        case 1752:
          // Resolves places through the shared places client and falls back to the forward
          // geocoder from case 559.
          return (T) new app.places.PlaceLocationResolver(
              new app.places.PlacesAddressClient(c.placesClientProvider.get(), new app.cart.measurement.NativeNetworkReporter()),
              new app.places.AddressResolver(c.hubDetailFetcherProvider.get()), c.forwardGeocoderProvider.get());
        case 2051:
          // Because this binding is scoped, every help-centre screen reads the one
          // DefaultProductStateHolder.
          return (T) new app.helpcenter.DefaultProductStateHolder();
        default:
          // Reached only by an id that has no case. The AssertionError carries that id, which
          // identifies the constructor line that registered it.
          throw new AssertionError(id);
      }
    }
  }
}
