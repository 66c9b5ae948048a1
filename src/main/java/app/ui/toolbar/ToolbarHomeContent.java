/*
 * Composable content for the toolbar's delivery options button slot, built the same way as the
 * banner slot. It reads deliveryOptionsButtonState from the component's current state. When that
 * state is absent it emits an empty replace group; otherwise it renders DeliveryButton with a
 * remembered click callback. Unlike the banner slot, the callback depends only on the component,
 * so a new button state alone does not rebuild it.
 */
package app.ui.toolbar;

import app.feed.ui.TrackingOriginSupplier;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarHomeContent implements Function2 {

   public final ToolbarHomeComponent component;

   public ToolbarHomeContent(ToolbarHomeComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int intValue = ((Number) p2).intValue();
      int defaultValue = ToolbarHomeComponent.defaultValue;
      // When shouldExecute declines, skipToGroupEnd reuses what the previous run emitted instead
      // of reading the state again.
      if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
         ToolbarHomeComponent toolbarHomeComponent = this.component;
         ToolbarHomeState toolbarHomeState = toolbarHomeComponent.state;

         ButtonState buttonState;
         if (toolbarHomeState != null) {
            buttonState = toolbarHomeState.deliveryOptionsButtonState;
         } else {
            buttonState = null;
         }
         if (buttonState == null) {
            composer.startReplaceGroup(-1130886161);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1130886160);
            // Only the component is checked here; the button state is passed straight to
            // DeliveryButton on every run.
            boolean changed = composer.changed(toolbarHomeComponent);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.Empty) {
               // The remembered value is a TrackingOriginSupplier built from the component and the
               // constant 1, and it is cast to Function0 for the button's click parameter.
               rememberedValue = new TrackingOriginSupplier(toolbarHomeComponent, 1);
               composer.updateRememberedValue(rememberedValue);
            }
            DeliveryButtonUi.DeliveryButton(buttonState, (Function0)rememberedValue, composer, 0);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
