/*
 * Composable content for the toolbar's order-tracking banner slot. On each run it reads the banner
 * state from the component's current state. If there is none, it emits an empty group; otherwise
 * it shows OrderTrackingBanner with a click callback kept in the composer's remembered slot. The
 * callback is rebuilt only when the component or the banner changes, so recomposing with the same
 * inputs reuses one ToolbarHomeBadgeClick.
 */
package app.ui.toolbar;

import app.orders.tracking.BannerContent;
import app.orders.tracking.OrderTrackingBannerKt;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarHomeBadgeContent implements Function2 {

   public final ToolbarHomeComponent component;

   public ToolbarHomeBadgeContent(ToolbarHomeComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int intValue = ((Number) p2).intValue();
      int defaultValue = ToolbarHomeComponent.defaultValue;
      // The body runs only if shouldExecute agrees, given the low bit of the mask and whether its
      // two low bits equal 2; otherwise skipToGroupEnd keeps the earlier output.
      if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
         ToolbarHomeComponent component = this.component;
         ToolbarHomeState toolbarHomeState = component.state;

         BannerContent bannerContent;
         if (toolbarHomeState != null) {
            bannerContent = toolbarHomeState.orderTrackingBannerState;
         } else {
            bannerContent = null;
         }
         // Each branch opens and closes a replace group under its own key, so the composer can
         // tell the empty layout from the banner layout when the state switches between them.
         if (bannerContent == null) {
            composer.startReplaceGroup(1086866596);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1086866597);
            // The non-short-circuit | makes both changed calls run every time, so the composer
            // records each input on every pass.
            boolean changed = composer.changed(component) | composer.changed(bannerContent);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.Empty) {
               rememberedValue = new ToolbarHomeBadgeClick(component, bannerContent);
               composer.updateRememberedValue(rememberedValue);
            }
            OrderTrackingBannerKt.OrderTrackingBanner(bannerContent, null, (Function0)rememberedValue, composer, 0);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
