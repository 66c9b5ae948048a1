/*
 * Deferred call that returns whatever b8_2.i() gives each time it is invoked.
 */
package app.deferred;

import app.core.b8_2;

import kotlin.jvm.functions.Function0;

public final class B8ISupplier implements Function0{
   @Override
   public final Object invoke(){
      return b8_2.i();
   }
}
