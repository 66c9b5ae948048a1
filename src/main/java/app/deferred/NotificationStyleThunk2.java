/*
 * Defers a call on the stored String: c8_2.d for kind 0, or for any other kind the q method of
 * BrazeNotificationStyleFactory.Companion, with the result returned from invoke.
 */
package app.deferred;

import app.core.c8_2;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class NotificationStyleThunk2 implements Function0 {
   public final int kind;
   public final String argument;

   public NotificationStyleThunk2(String argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return c8_2.d(this.argument);
         default:
            return ((BrazeNotificationStyleFactory.Companion) null).q(this.argument);
      }
   }
}
