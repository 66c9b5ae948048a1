/*
 * Either computes a value or fires a UI event, depending on mode: mode 0 returns l3_2.n of the
 * String argument.
 */
package app.deferred;

import account.ui.AccountViewModel;
import account.ui.OnFavoriteButtonClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueEventRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public ValueEventRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.l3_2.n(((String)this.arg));
         // Any other mode sends OnFavoriteButtonClicked to the AccountViewModel held in arg and
         // returns Unit, so callers get no meaningful result.
         default:
         ((AccountViewModel)this.arg).onEvent(OnFavoriteButtonClicked.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
