/*
 * Deferred call that returns whatever vc_2.f() gives each time it is invoked.
 */
package app.deferred;

import app.core.vc_2;

import kotlin.jvm.functions.Function0;

public final class VcFSupplier implements Function0{
   @Override
   public final Object invoke(){
      return vc_2.f();
   }
}
