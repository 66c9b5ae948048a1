/*
 * Deferred call that returns whatever p0_2.a() gives each time it is invoked.
 */
package app.deferred;

import app.core.p0_2;

import kotlin.jvm.functions.Function0;

public final class P0ASupplier implements Function0{
   @Override
   public final Object invoke(){
      return p0_2.a();
   }
}
