/*
 * Defers one of three actions on the stored argument: kind 0 passes it to c8_2.a as a
 * BrazeGeofence, kind 1 refreshes a holder's listener view, and any other kind reads a toggle's
 * current Boolean.
 */
package app.deferred;

import app.compose.material.ToggleState;

import app.listener.ListenerHolder;

import app.view.ViewRefresher;

import app.core.c8_2;

import com.braze.models.BrazeGeofence;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeofenceThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public GeofenceThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return c8_2.a((BrazeGeofence) this.argument);
         case 1:
            {
               ListenerHolder.Listener listener = ((ListenerHolder) this.argument).listener;
               // A holder without a listener makes this a no-op; Unit is returned either way.
               if (listener != null) {
                  ViewRefresher.refreshViewById(listener);
               }
               return Unit.INSTANCE;
            }
         default:
            return (Boolean) ((ToggleState) this.argument).valueState.getValue();
      }
   }
}
