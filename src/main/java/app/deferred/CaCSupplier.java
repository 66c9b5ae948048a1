/*
 * Deferred call that returns whatever ca_2.c() gives each time it is invoked.
 */
package app.deferred;

import app.core.ca_2;

import kotlin.jvm.functions.Function0;

public final class CaCSupplier implements Function0{
   @Override
   public final Object invoke(){
      return ca_2.c();
   }
}
