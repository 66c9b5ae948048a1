package app.di2;

// import app.delivery4.DeliveryInjector;
import app.orderagain.OrderAgainInjector;
import app.feedback.HiltEntryPoint;
import app.feed.ui.ProductFragmentInjector;
import account.ui.PaymentFlow;
import app.home.HomeFragmentInjector;
// import app.voucher2.VoucherInjector;
import ageverification.AgeVerificationInjector;
import app.checkout.missingaddress.FragmentInjector;
import app.purchase.ui.PurchaseInjector;
// import app.preorder.outofstock.OutOfStockInjector;
// import badges.BadgesInjector;
import app.cart.di.CartFragmentInjector;
import app.category.CategoryFragmentInjector;
// import ui2.UiInjector;
import app.cart.view.CollectionDetailInjector;
import app.deals.ui.DealsInjector;
import app.favorites.handlers.FavoritesInjector;
// import app.helpcenter.HelpCenterInjector;
import app.hilt.orderdetails.OrderDetailsInjector;
// import orderhistory.ui.OrderHistoryInjector;
// import app.inject.InjectEntryPoint;
import app.search.SearchFragmentInjector;
import app.story.StoryInjector;
// import app.retention.RetentionInjector;
// import app.ui.hilt.HiltUiInjector;
// import app.subscription.tracking.SubscriptionTrackingInjector;
import feature.substitutes.jobs.SubstitutesInjector;
import app.deleteaccount.FragmentEntryPoint;
import app.feature.referfriend.ReferFriendFragmentEntryPoint;
// import wellaria.ui.WellaRiaInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own. It exists so one type carries every listed feature injector
 * interface. A concrete subclass must implement every method those interfaces declare. Adding or
 * removing an interface here changes what that subclass has to provide. An injector whose
 * fragment is not in the build yet stands commented out, with its import: building the fragment
 * means un-commenting both and adding the inject method to FragmentComponentImpl.
 */
public abstract class AppComponentBase implements FragmentComponent,
    // DeliveryInjector,
    // VoucherInjector,
    AgeVerificationInjector,
    FragmentInjector,
    PurchaseInjector,
    // OutOfStockInjector,
    // BadgesInjector,
    CartFragmentInjector,
    CategoryFragmentInjector,
    // UiInjector,
    CollectionDetailInjector,
    HiltEntryPoint,
    DealsInjector,
    FavoritesInjector,
    // HelpCenterInjector,
    HomeFragmentInjector,
    OrderDetailsInjector,
    // OrderHistoryInjector,
    OrderAgainInjector,
    ProductFragmentInjector,
    // InjectEntryPoint,
    SearchFragmentInjector,
    StoryInjector,
    // RetentionInjector,
    // HiltUiInjector,
    // SubscriptionTrackingInjector,
    SubstitutesInjector,
    FragmentEntryPoint,
    PaymentFlow,
    ReferFriendFragmentEntryPoint,
    // WellaRiaInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
