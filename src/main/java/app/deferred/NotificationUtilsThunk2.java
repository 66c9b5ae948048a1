/*
 * Argument-free dispatch on kind, returning bo.app.e5_2.c's result for 0 and
 * BrazeNotificationUtils.w's result for any other value.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationUtilsThunk2 implements Function0 {
   public final int kind;

   public NotificationUtilsThunk2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.e5_2.c();
         default:
            return BrazeNotificationUtils.w();
      }
   }
}
