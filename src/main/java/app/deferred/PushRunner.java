/*
 * Modes 0 and 1 pass the argument as a String to eg_2.b or BrazePushReceiver.Companion.g and
 * return that result.
 */
package app.deferred;

import app.core.eg_2;

import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public PushRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return eg_2.b(((String)this.arg));
         case 1:
         return BrazePushReceiver.Companion.g(((String)this.arg));
         // Other modes treat arg as a Function0, run it, discard its result, and return Unit
         // instead.
         default:
         ((Function0)this.arg).invoke();
         return Unit.INSTANCE;
      }
   }
}
