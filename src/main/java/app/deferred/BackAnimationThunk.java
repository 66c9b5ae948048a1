/*
 * Holds only a kind code, which picks the static call that invoke makes: bo.app.z1_2.b for 0, and
 * the in-app back animation callback's a for any other value.
 */
package app.deferred;

import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;

import kotlin.jvm.functions.Function0;

public final class BackAnimationThunk implements Function0 {
   public final int kind;

   public BackAnimationThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.z1_2.b();
         default:
            return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.a();
      }
   }
}
