/*
 * Defers one call on the stored argument: as a String to bo.app.l3_2.j when kind is 0, or as a
 * Gender to BrazeUser.K for any other kind.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.enums.Gender;

import kotlin.jvm.functions.Function0;

public final class L3JThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public L3JThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.l3_2.j((String) this.argument);
         default:
            return BrazeUser.K((Gender) this.argument);
      }
   }
}
