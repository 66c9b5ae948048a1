/*
 * Picks one of three argument-free calls by kind: bo.app.u1_2.a for 0, ViewUtils.b for 1, and
 * getMessageVersion.k for any other value.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsThunk2 implements Function0 {
   public final int kind;

   public ViewUtilsThunk2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.u1_2.a();
         case 1:
            return ViewUtils.b();
         default:
            return getMessageVersion.k();
      }
   }
}
