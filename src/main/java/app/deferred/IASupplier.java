/*
 * Deferred call that returns whatever i_2.a() gives each time it is invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class IASupplier implements Function0{
   @Override
   public final Object invoke(){
      return bo.app.i_2.a();
   }
}
