/*
 * Mode 0 returns c7_2.U(); any other mode returns Unit without calling anything.
 */
package app.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0{
   public final int mode;
   
   public UnitSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.c7_2.U();
         default:
         return Unit.INSTANCE;
      }
   }
}
