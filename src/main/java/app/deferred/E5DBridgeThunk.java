/*
 * Picks an argument-free call by kind at invoke time: bo.app.e5_2.d for 0, and
 * BrazeNotificationUtils.H for any other value.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class E5DBridgeThunk implements Function0 {
   public final int kind;

   public E5DBridgeThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.e5_2.d();
         default:
            return BrazeNotificationUtils.H();
      }
   }
}
