package app.di2;

// import account.ui.NavigationEvent;
import address.refinement.presentation.AddressRefinementActivityInjector;
import selmezo.SelmeZoActivityInjector;
// import addressentry.AddressEntryActivityInjector;
import addresssearch.ui.AddressSearchInjector;
import app.accountdetails.AccountDetailsActivityInjector;
import app.address.confirmoutdoor.ConfirmOutdoorActivityInjector;
import app.address6.AddressDetailsActivityInjector;
import app.analytics.checkout.ActivityInjector;
// import app.base.RequestInvoiceComponent;
// import app.callbacks.PhoneNumberComponent;
// import app.cart.di.CartActivityInjector;
// import app.cart.view.CartViewActivityInjector;
// import app.category.CategoryActivityInjector;
// import app.checkout.flow.CheckoutFlowActivityInjector;
// import app.consent.ConsentActivityInjector;
// import app.deals.ui.DealsActivityInjector;
// import app.deleteaccount.DeleteAccountActivityInjector;
import app.favorites.handlers.FavoritesActivityInjector;
// import app.featureflags.FeatureFlagsActivityInjector;
import app.feed.ui.ProductComponentMarker;
// import app.feedback.FeedbackActivityInjector;
// import app.helpcenter.HelpCenterActivityInjector;
// import app.hilt.orderdetails.OrderDetailsActivityInjector;
// import app.home.HomeActivityInjector;
// import app.inject.ScreenActivityInjector;
import app.lorsavex.LorsaVexActivityInjector;
import app.login.LoginNavigator;
// import app.map2.MapActivityInjector;
import app.navbar.NavBarInjector;
import app.orderagain.OrderAgainComponentEntryPoint;
import app.registration.RegistrationNavigator;
// import app.screens.userinput.UserInputActivityInjector;
// import app.search.SearchActivityInjector;
// import app.soldavik.ui.SoldaVikActivityInjector;
import app.showcase.callbacks.DebugScreenInjector;
import app.story.StoryActivityInjector;
import app.subscription.tracking.SubscriptionPlansInjector;
// import app.mivivia.MiviViaActivityInjector;
// import app.zenterio.ZenteRioActivityInjector;
// import app.verification.VerificationActivityInjector;
// import app.wallet.inject.WalletActivityInjector;
// import badges.BadgesActivityInjector;
// import cancellanding.CancelLandingActivityInjector;
// import componentmanagers.HiltContexts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
// import consent.primer.support.ConsentPrimerActivityInjector;
// import countrylist.CountryListActivityInjector;
import feature.substitutes.hilt.SubstitutesActivityInjector;
// import forgotpassword.ForgotPasswordActivityInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;
// import notificationprimer.NotificationPrimerActivityInjector;
// import orderhistory.ui.OrderHistoryActivityInjector;
// import valvolix.ValvoLixActivityInjector;
// import splash.SplashActivityInjector;
// import splash.SplashEntryPoint;
// import subscription.cancel.CancelFlowActivityInjector;
// import subscriptioncancel.SubscriptionCancelActivityInjector;
// import subscriptioncancel.reasons.retention.RetentionActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
// import wellaria.ui.WellaRiaActivityInjector;
// import welcome.WelcomeActivityInjector;

/**
 * Base of the activity component; gathers the activity injector and entry point interfaces.
 * An injector whose screen is not in the build yet stands commented out, with its import: the
 * part that brings the screen un-comments both and adds the inject method to
 * ActivityComponentImpl.
 */
public abstract class FeatureComponentBase implements ActivityComponent,
    ActivityInjector,
    // FeatureFlagsActivityInjector,
    AccountDetailsActivityInjector,
    SelmeZoActivityInjector,
    ConfirmOutdoorActivityInjector,
    LorsaVexActivityInjector,
    // MapActivityInjector,
    AddressRefinementActivityInjector,
    AddressSearchInjector,
    // AddressEntryActivityInjector,
    AddressDetailsActivityInjector,
    // BadgesActivityInjector,
    // CartActivityInjector,
    // CategoryActivityInjector,
    // CartViewActivityInjector,
    // ConsentActivityInjector,
    // ConsentPrimerActivityInjector,
    // FeedbackActivityInjector,
    app.feedback.ActivityEntryPoint, // the customer-feedback link
    // DealsActivityInjector,
    FavoritesActivityInjector,
    // ForgotPasswordActivityInjector,
    // HelpCenterActivityInjector,
    // HomeActivityInjector,
    // RequestInvoiceComponent,
    LoginNavigator,
    NavBarInjector,
    // NotificationPrimerActivityInjector,
    // OrderDetailsActivityInjector,
    // OrderHistoryActivityInjector,
    // CheckoutFlowActivityInjector,
    OrderAgainComponentEntryPoint,
    // ValvoLixActivityInjector,
    ProductComponentMarker,
    // ScreenActivityInjector,
    RegistrationNavigator,
    // SearchActivityInjector,
    // SoldaVikActivityInjector,
    DebugScreenInjector,
    // VerificationActivityInjector,
    // SplashActivityInjector,
    // SplashEntryPoint,
    StoryActivityInjector,
    // SubscriptionCancelActivityInjector,
    // CancelFlowActivityInjector,
    // CancelLandingActivityInjector,
    // RetentionActivityInjector,
    // MiviViaActivityInjector,
    // ZenteRioActivityInjector,
    SubscriptionPlansInjector,
    SubstitutesActivityInjector,
    app.cart.di.CartActivityComponent,
    app.checkout.flow.OrderTrackingActivityInjector,
    // CountryListActivityInjector,
    app.deleteaccount.ActivityEntryPoint, // delete account
    // PhoneNumberComponent,
    // NavigationEvent,
    // UserInputActivityInjector,
    // WellaRiaActivityInjector,
    // WalletActivityInjector,
    app.wallet.inject.WalletActivityInjector, // the wallet
    // WelcomeActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    // HiltContexts.BuilderEntryPoint,
    GeneratedComponent {
}
