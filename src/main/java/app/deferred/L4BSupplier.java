/*
 * Deferred call that returns whatever l4_2.b() gives each time it is invoked.
 */
package app.deferred;

import app.core.l4_2;

import kotlin.jvm.functions.Function0;

public final class L4BSupplier implements Function0{
   @Override
   public final Object invoke(){
      return l4_2.b();
   }
}
