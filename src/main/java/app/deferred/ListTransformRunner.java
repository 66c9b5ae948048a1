/*
 * Pairs an untyped argument with a mode: mode 0 passes it as an ArrayList to af_2.a and returns
 * that result.
 */
package app.deferred;

import app.core.af_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checkout.delivery.CheckoutEvent;

public final class ListTransformRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public ListTransformRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return af_2.a(((ArrayList)this.arg));
         
         // Any other mode treats arg as a Function1, sends it CheckoutEvent.Back, and returns Unit
         // regardless of what that call returns.
         default:
         ((Function1)this.arg).invoke(CheckoutEvent.Back.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
