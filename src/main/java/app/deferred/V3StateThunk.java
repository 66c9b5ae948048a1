/*
 * Argument-free switch on kind: v3_2.b for 0 and getMessageVersion.I1 for any other value, with
 * the result returned from invoke.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.v3_2;

import kotlin.jvm.functions.Function0;

public final class V3StateThunk implements Function0 {
   public final int kind;

   public V3StateThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return v3_2.b();
         default:
            return getMessageVersion.I1();
      }
   }
}
