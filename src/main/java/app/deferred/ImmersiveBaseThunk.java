/*
 * Chooses by kind between ng_2.a for kind 0 and InAppMessageImmersiveBaseView.f for any other
 * kind; neither takes an argument, and invoke returns that call's result.
 */
package app.deferred;

import app.core.ng_2;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class ImmersiveBaseThunk implements Function0 {
   public final int kind;

   public ImmersiveBaseThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ng_2.a();
         default:
            return InAppMessageImmersiveBaseView.f();
      }
   }
}
