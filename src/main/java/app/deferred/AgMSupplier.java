/*
 * Deferred call that returns whatever ag_2.m() gives each time it is invoked.
 */
package app.deferred;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class AgMSupplier implements Function0{
   @Override
   public final Object invoke(){
      return ag_2.m();
   }
}
