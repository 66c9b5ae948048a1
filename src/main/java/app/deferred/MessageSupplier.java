/*
 * Lazily yields one of two values chosen by mode: mode 0 calls x3_2.a(), and any other value calls
 * getMessageVersion.b1().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0{
   public final int mode;
   
   public MessageSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.x3_2.a();
         default:
         return getMessageVersion.b1();
      }
   }
}
