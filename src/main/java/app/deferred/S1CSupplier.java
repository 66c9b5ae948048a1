/*
 * Deferred call that returns whatever s1_2.c() gives each time it is invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class S1CSupplier implements Function0{
   @Override
   public final Object invoke(){
      return bo.app.s1_2.c();
   }
}
