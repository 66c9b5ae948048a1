/*
 * Deferred call that returns whatever hc_2.a() gives each time it is invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class HcASupplier implements Function0{
   @Override
   public final Object invoke(){
      return bo.app.hc_2.a();
   }
}
