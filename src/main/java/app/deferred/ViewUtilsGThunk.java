/*
 * Argument-free dispatch by kind: bo.app.u1_2.b for 0 and ViewUtils.g for any other value.
 */
package app.deferred;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsGThunk implements Function0 {
   public final int kind;

   public ViewUtilsGThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.u1_2.b();
         default:
            return ViewUtils.g();
      }
   }
}
