/*
 * Defers one of three uses of the stored argument: kind 0 passes a String to r_2.b, kind 1 reads a
 * MutableState's current LatLng, and any other kind sends UpdateNameEvent.Back to a callback and
 * returns Unit.
 */
package app.deferred;

import app.state.MutableState;

import app.core.r_2;

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LatLngThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public LatLngThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return r_2.b((String) this.argument);
         case 1:
            // The read happens at invoke time, so it returns the state's value at that moment, not
            // when the thunk was built.
            return (LatLng) ((MutableState) this.argument).getValue();
         default:
            ((Function1) this.argument).invoke(UpdateNameEvent.Back.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
