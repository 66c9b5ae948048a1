/*
 * Lazily yields one of two values chosen by mode: mode 0 calls u5_2.i(), while any other value,
 * such as 1 or -1, calls BrazeConfigurationProvider.g().
 */
package app.deferred;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class ConfigurationSupplier implements Function0{
   public final int mode;
   
   public ConfigurationSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.u5_2.i();
         default:
         return BrazeConfigurationProvider.g();
      }
   }
}
