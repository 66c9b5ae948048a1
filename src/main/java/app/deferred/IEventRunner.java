/*
 * Either computes a value or fires a UI event, depending on mode: mode 0 returns l3_2.g of the
 * String argument.
 */
package app.deferred;

import account.ui.AccountViewModel;
import account.ui.OnCustomerServiceClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IEventRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public IEventRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.l3_2.g(((String)this.arg));
         // Any other mode sends OnCustomerServiceClicked to the AccountViewModel held in arg and
         // returns Unit, so callers get no meaningful result.
         default:
         ((AccountViewModel)this.arg).onEvent(OnCustomerServiceClicked.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
