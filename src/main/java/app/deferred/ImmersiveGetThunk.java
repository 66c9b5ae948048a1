/*
 * Returns ng_2.d's result when kind is 0 and InAppMessageImmersiveBaseView.g's result for any
 * other kind; the class stores no argument.
 */
package app.deferred;

import app.core.ng_2;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class ImmersiveGetThunk implements Function0 {
   public final int kind;

   public ImmersiveGetThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ng_2.d();
         default:
            return InAppMessageImmersiveBaseView.g();
      }
   }
}
