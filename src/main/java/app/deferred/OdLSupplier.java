/*
 * Deferred call that returns whatever od_2.l() gives each time it is invoked.
 */
package app.deferred;

import app.core.od_2;

import kotlin.jvm.functions.Function0;

public final class OdLSupplier implements Function0{
   @Override
   public final Object invoke(){
      return od_2.l();
   }
}
