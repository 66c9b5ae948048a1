/*
 * Lazily yields one of two values chosen by mode: mode 0 calls u5_2.d(), and any other value calls
 * getMessageVersion.Z().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0{
   public final int mode;
   
   public ServiceSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.u5_2.d();
         default:
         return getMessageVersion.Z();
      }
   }
}
