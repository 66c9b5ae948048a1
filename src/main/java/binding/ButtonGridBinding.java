/*
 * Gives typed access to thirty child views of a ScrollView-rooted layout. inflate builds the view
 * tree from R.layout.button_grid and passes it to bind. bind casts the root, looks up each child
 * by id through find, and hands the results to the constructor, which stores them in final fields.
 * After that the object holds no other state, and getRoot returns the ScrollView for the caller to
 * attach, because inflate attaches it to nothing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pickery.app.R;

public final class ButtonGridBinding implements ViewBinding {

  /**
   * The view that bind received, cast to ScrollView; every find call in bind searches from it.
   */
  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final MaterialButton simulateUserOnboarding;

  @NonNull
  public final MaterialButton showFoodFulfillmentNotification;

  @NonNull
  public final MaterialButton resurrectTestProduct;

  @NonNull
  public final MaterialButton simulateSkippedDeliveries;

  /**
   * An ImageButton rather than a MaterialButton like the fields around it, so MaterialButton and
   * TextView APIs such as setting text do not apply to it.
   */
  @NonNull
  public final ImageButton simulateUsersLocation;

  @NonNull
  public final MaterialButton showCategoryGiftWrapScreen;

  @NonNull
  public final MaterialButton simulateOrderSuggestions;

  @NonNull
  public final MaterialButton simulateReturnPickup;

  @NonNull
  public final MaterialButton initiateReturnPickup;

  @NonNull
  public final MaterialButton resetCart;

  @NonNull
  public final MaterialButton deactivateSubscription;

  @NonNull
  public final MaterialButton simulateOrderTimeout;

  @NonNull
  public final MaterialButton simulateOutOfStockDelivery;

  @NonNull
  public final MaterialButton showALaCarteOnboarding;

  @NonNull
  public final MaterialButton showMapOnboarding;

  @NonNull
  public final MaterialButton simulateAVPToDVPAnnouncement;

  @NonNull
  public final MaterialButton simulateRouteChanged;

  @NonNull
  public final MaterialButton simulateDVPStartedAnnouncement;

  @NonNull
  public final MaterialButton showOrderTrackingNotification;

  @NonNull
  public final MaterialButton mocHomeHeader;

  @NonNull
  public final MaterialButton simulateReorderTimeSlotBanner;

  @NonNull
  public final MaterialButton simulateReorderTimeSlotBanner2;

  @NonNull
  public final MaterialButton simulateReorderTimeSlotBanner3;

  @NonNull
  public final MaterialButton pickMissingProduct;

  /**
   * A ComposeView placed in the view layout; its content is set through ComposeView.setContent by
   * the holder of the binding, never by this class.
   */
  @NonNull
  public final ComposeView businessOrdersBannerCleanView;

  /**
   * The two RadioButton fields are found independently by id; this binding creates no group
   * relation between them.
   */
  @NonNull
  public final RadioButton simulateIosOrderAmendmentIntro;

  @NonNull
  public final RadioButton simulateIosOrderAmendmentIntro2;

  /**
   * A SwitchCompat, whose checked state persists between taps, unlike the push buttons above.
   */
  @NonNull
  public final SwitchCompat autoUpdate;

  /**
   * The two TextView fields only display text; nothing in this binding fills them.
   */
  @NonNull
  public final TextView linkOrderFromBackendHeader;

  @NonNull
  public final TextView appBuildName;

  /**
   * Stores each argument in the field of the same name and does no lookup or validation; bind
   * supplies the views in exactly this parameter order.
   */
  public ButtonGridBinding(@NonNull ScrollView rootScroll, @NonNull MaterialButton simulateUserOnboarding,
      @NonNull MaterialButton showFoodFulfillmentNotification, @NonNull MaterialButton resurrectTestProduct,
      @NonNull MaterialButton simulateSkippedDeliveries, @NonNull ImageButton simulateUsersLocation,
      @NonNull MaterialButton showCategoryGiftWrapScreen, @NonNull MaterialButton simulateOrderSuggestions,
      @NonNull MaterialButton simulateReturnPickup, @NonNull MaterialButton initiateReturnPickup,
      @NonNull MaterialButton resetCart, @NonNull MaterialButton deactivateSubscription,
      @NonNull MaterialButton simulateOrderTimeout, @NonNull MaterialButton simulateOutOfStockDelivery,
      @NonNull MaterialButton showALaCarteOnboarding, @NonNull MaterialButton showMapOnboarding,
      @NonNull MaterialButton simulateAVPToDVPAnnouncement, @NonNull MaterialButton simulateRouteChanged,
      @NonNull MaterialButton simulateDVPStartedAnnouncement, @NonNull MaterialButton showOrderTrackingNotification,
      @NonNull MaterialButton mocHomeHeader, @NonNull MaterialButton simulateReorderTimeSlotBanner,
      @NonNull MaterialButton simulateReorderTimeSlotBanner2, @NonNull MaterialButton simulateReorderTimeSlotBanner3,
      @NonNull MaterialButton pickMissingProduct, @NonNull ComposeView businessOrdersBannerCleanView,
      @NonNull RadioButton simulateIosOrderAmendmentIntro, @NonNull RadioButton simulateIosOrderAmendmentIntro2,
      @NonNull SwitchCompat autoUpdate, @NonNull TextView linkOrderFromBackendHeader,
      @NonNull TextView appBuildName) {
    this.rootScroll = rootScroll;
    this.simulateUserOnboarding = simulateUserOnboarding;
    this.showFoodFulfillmentNotification = showFoodFulfillmentNotification;
    this.resurrectTestProduct = resurrectTestProduct;
    this.simulateSkippedDeliveries = simulateSkippedDeliveries;
    this.simulateUsersLocation = simulateUsersLocation;
    this.showCategoryGiftWrapScreen = showCategoryGiftWrapScreen;
    this.simulateOrderSuggestions = simulateOrderSuggestions;
    this.simulateReturnPickup = simulateReturnPickup;
    this.initiateReturnPickup = initiateReturnPickup;
    this.resetCart = resetCart;
    this.deactivateSubscription = deactivateSubscription;
    this.simulateOrderTimeout = simulateOrderTimeout;
    this.simulateOutOfStockDelivery = simulateOutOfStockDelivery;
    this.showALaCarteOnboarding = showALaCarteOnboarding;
    this.showMapOnboarding = showMapOnboarding;
    this.simulateAVPToDVPAnnouncement = simulateAVPToDVPAnnouncement;
    this.simulateRouteChanged = simulateRouteChanged;
    this.simulateDVPStartedAnnouncement = simulateDVPStartedAnnouncement;
    this.showOrderTrackingNotification = showOrderTrackingNotification;
    this.mocHomeHeader = mocHomeHeader;
    this.simulateReorderTimeSlotBanner = simulateReorderTimeSlotBanner;
    this.simulateReorderTimeSlotBanner2 = simulateReorderTimeSlotBanner2;
    this.simulateReorderTimeSlotBanner3 = simulateReorderTimeSlotBanner3;
    this.pickMissingProduct = pickMissingProduct;
    this.businessOrdersBannerCleanView = businessOrdersBannerCleanView;
    this.simulateIosOrderAmendmentIntro = simulateIosOrderAmendmentIntro;
    this.simulateIosOrderAmendmentIntro2 = simulateIosOrderAmendmentIntro2;
    this.autoUpdate = autoUpdate;
    this.linkOrderFromBackendHeader = linkOrderFromBackendHeader;
    this.appBuildName = appBuildName;
  }

  /** Inflates the debug screen's layout (R.layout.button_grid) and binds its views. */
  @NonNull
  public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree unattached, so the root's own layout
    // attributes get no LayoutParams until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.button_grid, null, false));
  }

  @NonNull
  public static ButtonGridBinding bind(@NonNull View view) {
    // Casting first means a view whose root is not a ScrollView fails here with ClassCastException
    // before any child lookup runs.
    final ScrollView root = (ScrollView) view;
    // Arguments follow the constructor's parameter order exactly, and find infers its type from
    // each parameter, so swapping two MaterialButton ids would still compile. For example, placing
    // R.id.reset_cart before R.id.initiate_return_pickup would fill initiateReturnPickup with the
    // reset button.
    return new ButtonGridBinding(root,
        find(root, R.id.simulate_user_onboarding),
        find(root, R.id.show_food_fulfillment_notification),
        find(root, R.id.resurrect_test_product),
        find(root, R.id.simulate_skipped_deliveries),
        find(root, R.id.simulate_users_location),
        find(root, R.id.show_category_gift_wrap_screen),
        find(root, R.id.simulate_order_suggestions),
        find(root, R.id.simulate_return_pickup),
        find(root, R.id.initiate_return_pickup),
        find(root, R.id.reset_cart),
        find(root, R.id.deactivate_subscription),
        find(root, R.id.simulate_order_timeout),
        find(root, R.id.simulate_out_of_stock_delivery),
        find(root, R.id.show_ala_carte_onboarding),
        find(root, R.id.show_map_onboarding),
        find(root, R.id.simulate_avpto_dvpannouncement),
        find(root, R.id.simulate_route_changed),
        find(root, R.id.simulate_dvpstarted_announcement),
        find(root, R.id.show_order_tracking_notification),
        find(root, R.id.moc_home_header),
        find(root, R.id.simulate_reorder_time_slot_banner),
        find(root, R.id.simulate_reorder_time_slot_banner2),
        find(root, R.id.simulate_reorder_time_slot_banner3),
        find(root, R.id.pick_missing_product),
        find(root, R.id.business_orders_banner_clean_view),
        find(root, R.id.simulate_ios_order_amendment_intro),
        find(root, R.id.simulate_ios_order_amendment_intro2),
        find(root, R.id.auto_update),
        find(root, R.id.link_order_from_backend_header),
        find(root, R.id.app_build_name));
  }

  /**
   * The cast to T cannot be checked at run time inside find, hence the suppression; the real type
   * check happens at each call site, where the result meets the constructor parameter type and a
   * mismatched view throws ClassCastException.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    // findViewById searches root and all its descendants for the id and returns null when no view
    // carries it; that value is passed back as is.
    return (T) root.findViewById(id);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ScrollView that bind cast, so getRoot and rootScroll always refer to one
    // object.
    return rootScroll;
  }
}
