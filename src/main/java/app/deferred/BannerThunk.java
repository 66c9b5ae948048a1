/*
 * Defers either a lookup on a stored Banner or a name-update event: kind 0 returns r_2.a's result,
 * and any other kind sends an event and returns Unit.
 */
package app.deferred;

import app.core.r_2;

import com.braze.models.Banner;

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public BannerThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return r_2.a((Banner) this.argument);
         default:
            ((Function1) this.argument).invoke(new UpdateNameEvent.FirstNameChanged(""));
            return Unit.INSTANCE;
      }
   }
}
