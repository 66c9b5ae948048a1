/*
 * Defers one of three calls on a single stored argument until invoke: kind 0 passes it as a String
 * to bo.app.z1_2.a, kind 1 as an Application to getMessageVersion.L, and any other kind as an
 * AppIdentityInjector to AppIdentityInjector.d.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class AppIdentityThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public AppIdentityThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.z1_2.a((String) this.argument);
         case 1:
            return getMessageVersion.L((Application) this.argument);
         default:
            return AppIdentityInjector.d((AppIdentityInjector) this.argument);
      }
   }
}
