/*
 * Deferred call that returns whatever z3_2.m() gives each time it is invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class Z3MSupplier implements Function0{
   @Override
   public final Object invoke(){
      return bo.app.z3_2.m();
   }
}
