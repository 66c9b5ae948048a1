/*
 * A click callback that reports an order-tracking banner tap to the toolbar component's action
 * listener. It reads the listener when the click happens, not at construction, and builds an
 * OrderTrackingBannerClicked action from the banner's type and order id.
 */
package app.ui.toolbar;

import app.orders.tracking.BannerContent;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction;
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarHomeBadgeClick implements Function0<Unit> {

   public final ToolbarHomeComponent component;
   public final BannerContent badge;

   public ToolbarHomeBadgeClick(ToolbarHomeComponent component, BannerContent badge) {
      this.component = component;
      this.badge = badge;
   }

   @Override
   public final Unit invoke() {
      Function1<ToolbarHomeAction, Unit> actionListener = component.getActionListener();
      // With no listener set, the click is dropped and Unit is still returned.
      if (actionListener != null) {
         BannerContent bannerContent = this.badge;
         actionListener.invoke(new ToolbarHomeAction.OrderTrackingBannerClicked(bannerContent.getType(), bannerContent.getOrderId()));
      }
      return Unit.INSTANCE;
   }
}
