/*
 * Deferred call that returns whatever c7_2.f() gives each time it is invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class C7FSupplier implements Function0{
   @Override
   public final Object invoke(){
      return bo.app.c7_2.f();
   }
}
