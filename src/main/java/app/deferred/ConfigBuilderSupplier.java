/*
 * Lazily yields one of two values chosen by mode: mode 0 calls u5_2.e(), while any other value,
 * such as 1 or -1, calls BrazeConfig.Builder.a().
 */
package app.deferred;

import com.braze.configuration.BrazeConfig;

import kotlin.jvm.functions.Function0;

public final class ConfigBuilderSupplier implements Function0{
   public final int mode;
   
   public ConfigBuilderSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.u5_2.e();
         default:
         return BrazeConfig.Builder.a();
      }
   }
}
