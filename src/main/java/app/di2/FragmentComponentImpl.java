package app.di2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.checkout.missingaddress.MissingAddressDialogFragment;

import app.preorder.outofstock.ProductImpressionDialogFragment;

import app.purchase.ui.PaywallFragment;

// import app.rating.RatingPrompter;

import com.melvotec.consumer.feature.cart.CartFragment;
import com.melvotec.consumer.feature.category.CategoryFragment;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;
import com.melvotec.consumer.feature.deals.DealsFragment;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;
import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment;
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment;
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;
import com.melvotec.consumer.feature.search.SearchFragment;
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesFragment;
import com.melvotec.consumer.feature.userprofile.UserProfileFragment;

// import deferred.LazyValue;

// import impressions.ImpressionCandidateCapturer;

// import providers.MemoizingProvider;
// import providers.ValueProvider;

// import viewmodelfactory.HiltViewModelFactories;

/**
 * Fragment scope component implementation.
 * Parent: ActivityComponent
 */
public final class FragmentComponentImpl  extends AppComponentBase {

  /**
   * Each public inject overload forwards to a private helper. The helper sets fields from
   * app-scope providers and returns the same instance.
   */
  @Override
  public void inject( CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject( SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject( DealsFragment dealsFragment) {
    injectDealsFragment(dealsFragment);
  }

  // @Override
  public void inject( CollectionDetailFragment collectionDetailFragment) {
    injectCollectionDetailFragment(collectionDetailFragment);
  }

  @Override
  public void inject( OrderAgainFragment orderAgainFragment) {
    injectOrderAgainFragment(orderAgainFragment);
  }

  @Override
  public void inject( UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);
  }

  // @Override
  // public void inject( FavoritesFragment favoritesFragment) {
  //   injectFavoritesFragment(favoritesFragment);
  // }

  public void inject( ProductImpressionDialogFragment productImpressionDialogFragment) {
    injectProductImpressionDialogFragment(productImpressionDialogFragment);
  }

  @Override
  public void inject( ProductDetailFragment productDetailFragment) {
    injectProductDetailFragment(productDetailFragment);
  }

  // @Override
  // public void inject( OrderDetailsFragment orderDetailsFragment) {
  //   injectOrderDetailsFragment(orderDetailsFragment);
  // }

  @Override
  public void inject( CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject( HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject( SubstitutesFragment substitutesFragment) {
    injectSubstitutesFragment(substitutesFragment);
  }

  // the age sheet takes nothing from the component
  @Override
  public void inject( ageverification.AgeVerificationDialogFragment ageVerificationDialogFragment) {
  }

  // @Override
  // public void inject( MissingAddressDialogFragment missingAddressDialogFragment) {
  //   // For this fragment the helper is named injectFragment, and it sets only the tracker.
  //   injectFragment(missingAddressDialogFragment);
  // }

  @Override
  public void inject( PaywallFragment paywallFragment) {
    // For this fragment the helper is named injectWidget.
    injectWidget(paywallFragment);
  }

  /**
   * The source component argument is not kept. Fragments reach app-scope bindings through
   * appComponent and view-model inputs through the activity component.
   */
  public FragmentComponentImpl(AppComponent appComponentParam,
      SourceComponentImpl sourceComponentImplParam,
      ActivityComponentImpl activityComponentImplParam) {
    this.appComponent = appComponentParam;
    this.activityComponent = activityComponentImplParam;
    // Each fragment component gets its own view-model provider, which only HomeFragment receives.
    // this.viewModelProvider = new FragmentViewModelProvider<>();

  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, which builds new inputs on every call. Fragments
    // therefore get equal but separate inputs.
    return activityComponent.getHiltInternalFactoryFactory();

  }

  // AppComponent reference
  public final AppComponent appComponent;
  
  // Parent component reference
  public final ActivityComponentImpl activityComponent;
  
  /**
   * Not cached itself: every get() builds a new RatingPrompter.
   */
  // public final FragmentViewModelProvider viewModelProvider;
  
  /**
   * Sets three fields from app-scope providers, each resolved at injection time.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {

    instance.flinkSnackbarHost = this.appComponent.snackbarHostProvider.get();

    return instance;
  }

  // private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {

  //   instance.analyticsTracker = this.appComponent.analyticsTracker();

  //   instance.navigator = this.appComponent.snackbarHostProvider.get();

  //   return instance;
  // }

  private DealsFragment injectDealsFragment(DealsFragment instance) {
    // The fragment's view model comes from the view-model factory (key 161); no field is injected.
    return instance;
  }

  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {

    instance.router = this.appComponent.routeToDestinationMapperProvider.get();

    instance.productTrackerFactory = this.appComponent.trackerProvider.get();

    instance.tracker = this.appComponent.snackbarHostProvider.get();

    instance.moshi = this.appComponent.moshiProvider.get();

    return instance;
  }

  private CollectionDetailFragment injectCollectionDetailFragment(
      CollectionDetailFragment instance) {

    instance.flinkSnackbarHost = this.appComponent.snackbarHostProvider.get();

    instance.resourceProvider = new app.format.StringResources(this.appComponent.application);

    return instance;
  }

  private OrderAgainFragment injectOrderAgainFragment(OrderAgainFragment instance) {

    instance.snackbarHost = this.appComponent.snackbarHostProvider.get();
    // The listing's visible products go to the view model (OnProductsImpression); no capturer is injected.

    return instance;
  }

  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {

    instance.flinkSnackbarHost = this.appComponent.snackbarHostProvider.get();

    return instance;
  }

  // private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {

  //   instance.impressionCandidateCapturer = (ImpressionCandidateCapturer) this.appComponent.impressionCapturerProvider.get();

  //   instance.featureFlagRepository = this.appComponent.featureFlagRepositoryProvider.get();

  //   return instance;
  // }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The fragment's view model comes from the view-model factory (key 150); no field is injected.
    return instance;
  }

  private SubstitutesFragment injectSubstitutesFragment(SubstitutesFragment instance) {

    instance.routeToNavAwareMapper = this.appComponent.routeToDestinationMapperProvider.get();

    return instance;
  }

  // the dialog's tiles hand their visibility to the viewability tracker (ViewabilityTracker, the one ImpressionScrollListener)
  private ProductImpressionDialogFragment injectProductImpressionDialogFragment(
      ProductImpressionDialogFragment instance) {

    instance.productImpressionCandidateCapturer = new app.preload.ViewabilityTracker(
        new app.preload.CandidateProcessor(this.appComponent.impressionRepositoryProvider.get(), this.appComponent.flagSourceProvider.get()),
        this.appComponent.addressFormConfigProvider.get());

    return instance;
  }

  /**
   * Reads missingAddressTrackerProvider, which no other fragment here uses.
   */
  // private MissingAddressDialogFragment injectFragment(MissingAddressDialogFragment instance) {

  //   instance.tracker = this.appComponent.missingAddressTrackerProvider.get();

  //   return instance;
  // }

  private CartFragment injectCartFragment(CartFragment instance) {

    instance.navigator = this.appComponent.billingClientProvider.get();

    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {

    instance.flinkSnackbarHost = this.appComponent.snackbarHostProvider.get();

    return instance;
  }

  private PaywallFragment injectWidget(PaywallFragment instance) {

    // the impression capturer is left out (ImpressionScrollListener, home.txt)
    // instance.impressionCandidateCapturer = (ImpressionCandidateCapturer) this.appComponent.impressionCapturerProvider.get();

    instance.flinkSnackbarHost = this.appComponent.snackbarHostProvider.get();

    return instance;
  }

  // public static final class FragmentViewModelProvider<T > implements ValueProvider<T> {

  //   @Override
  //   @SuppressWarnings("unchecked")
  //   public T get() {
  //     // Returns a new instance on every call. The unchecked cast means a caller expecting another
  //     // type fails only when it uses the value.
  //     return (T) new RatingPrompter();
  //   }
  // }

  @Override
  public void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment) {
    // The fragment's view model comes from the view-model factory (key 201); no field is injected.
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    favoritesFragment.snackbarHost = this.appComponent.snackbarHostProvider.get();
    favoritesFragment.routeToDestinationMapper = this.appComponent.routeToDestinationMapperProvider.get();
  }

  @Override
  public void injectFragment(MissingAddressDialogFragment missingAddressDialogFragment) {
    missingAddressDialogFragment.tracker = this.appComponent.trackerProvider.get();
  }
}
