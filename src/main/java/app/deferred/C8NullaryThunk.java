/*
 * Chooses between two argument-free calls by kind, returning c8_2.a's result for 0 and the
 * notification style factory companion's p result for any other value.
 */
package app.deferred;

import app.core.c8_2;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class C8NullaryThunk implements Function0 {
   public final int kind;

   public C8NullaryThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return c8_2.a();
         default:
            return ((BrazeNotificationStyleFactory.Companion) null).p();
      }
   }
}
