/*
 * Kind 0 defers tc_2.a on a stored vc_2; any other kind treats the argument as a
 * RetentionOfferDialogFragment and sends ConfirmCancellationClick to its view model.
 */
package app.deferred;

import app.retention.OfferEvent;
import app.retention.RetentionOfferDialogFragment;
import app.retention.RetentionOfferViewModel;

import app.core.tc_2;
import app.core.vc_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TcCallbackThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public TcCallbackThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return tc_2.a((vc_2) this.argument);
         default:
            ((RetentionOfferViewModel) ((RetentionOfferDialogFragment) this.argument).viewModelDelegate.getValue()).onEvent(OfferEvent.ConfirmCancellationClick.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
