/*
 * Either computes a value or fires a UI event, depending on mode: mode 0 returns l3_2.d of the
 * String argument.
 */
package app.deferred;

import account.ui.AccountViewModel;
import account.ui.OnAccountDetailsClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DEventRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public DEventRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.l3_2.d(((String)this.arg));
         // Any other mode sends OnAccountDetailsClicked to the AccountViewModel held in arg and
         // returns Unit, so callers get no meaningful result.
         default:
         ((AccountViewModel)this.arg).onEvent(OnAccountDetailsClicked.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
