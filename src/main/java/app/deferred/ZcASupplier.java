/*
 * Deferred call that returns whatever zc_2.a() gives each time it is invoked.
 */
package app.deferred;

import app.core.zc_2;

import kotlin.jvm.functions.Function0;

public final class ZcASupplier implements Function0{
   @Override
   public final Object invoke(){
      return zc_2.a();
   }
}
