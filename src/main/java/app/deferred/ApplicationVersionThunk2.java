/*
 * Wraps one deferred call as a no-argument Kotlin function: kind 0 passes the stored argument as a
 * List to bo.app.v1_2.a, and any other kind passes it as an Application to getMessageVersion.U.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ApplicationVersionThunk2 implements Function0 {
   public final int kind;
   public final Object argument;

   public ApplicationVersionThunk2(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.v1_2.a((List) this.argument);
         default:
            return getMessageVersion.U((Application) this.argument);
      }
   }
}
