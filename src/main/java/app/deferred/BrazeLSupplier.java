/*
 * Lazily yields one of two values chosen by the stored mode: mode 0 calls i_2.b(), and any other
 * mode calls Braze.L1().
 */
package app.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeLSupplier implements Function0{
   public final int mode;
   
   public BrazeLSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.i_2.b();
         default:
         return Braze.L1();
      }
   }
}
