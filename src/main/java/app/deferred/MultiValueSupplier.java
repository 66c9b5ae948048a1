/*
 * Interprets one untyped argument in three ways by mode and returns a value built from it.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.enums.CardKey;

import kotlin.jvm.functions.Function0;

public final class MultiValueSupplier implements Function0{
   public final Object arg;
   public final int mode;
   
   public MultiValueSupplier(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         // Mode 0 always passes Boolean.TRUE as the first argument beside the CardKey.
         return bo.app.l3_2.a(Boolean.TRUE,((CardKey)this.arg));
         case 1:
         // Reads the holder's current value as a Number and returns it as a float, boxed to Float
         // because invoke returns Object.
         return ((Number)((h0.d2_2)this.arg).getValue()).floatValue();
         default:
         return BrazeUser.j(((String)this.arg));
      }
   }
}
