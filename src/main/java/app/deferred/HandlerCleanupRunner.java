/*
 * Runs one of three actions by mode: mode 0 returns x0_2.f of a String, mode 1 closes a Balloon,
 * and others send an event.
 */
package app.deferred;

import app.tooltip.DismissRunnable;
import app.tooltip.Balloon;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandlerCleanupRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public HandlerCleanupRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.x0_2.f(((String)this.arg));
         
         // Marks the balloon closed, dismisses body and overlay windows, then removes the pending
         // auto-dismiss runnable; reading the lazy delegates creates the handler and runnable if
         // never used before.
         case 1:
         ((Balloon)this.arg).isOpened=false;
         ((Balloon)this.arg).bodyWindow.dismiss();
         ((Balloon)this.arg).overlayWindow.dismiss();
         ((Handler)((Lazy)((Balloon)this.arg).autoDismissHandler$delegate).getValue()).removeCallbacks(((DismissRunnable)((Lazy)((Balloon)this.arg).autoDismissRunnable$delegate).getValue()));
         return Unit.INSTANCE;
         
         // Expects arg to be a Function1 and passes it OrderEvent.OnHelpClicked, returning Unit.
         default:
         ((Function1)this.arg).invoke(app.orders.ui.OrderEvent.OnHelpClicked.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
