/*
 * Deferred call that returns whatever mf_2.b() gives each time it is invoked.
 */
package app.deferred;

import app.core.mf_2;

import kotlin.jvm.functions.Function0;

public final class MfBSupplier implements Function0{
   @Override
   public final Object invoke(){
      return mf_2.b();
   }
}
