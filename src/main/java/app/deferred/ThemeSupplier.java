/*
 * Mode 0 returns ag_2.f(); any other mode builds a new j0_2 on every call from fixed values.
 */
package app.deferred;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class ThemeSupplier implements Function0{
   public final int mode;
   
   public ThemeSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return ag_2.f();
         default:
         // Twelve values come from o0_2.c and m0_2 constants, and the final flag is true; nothing
         // is cached between calls.
         return new a0.j0_2(C0.o0_2.c(0xFF6200EEL),C0.o0_2.c(0xFF3700B3L),C0.o0_2.c(0xFF03DAC6L),C0.o0_2.c(0xFF018786L),C0.m0_2.f,C0.m0_2.f,C0.o0_2.c(0xFFB00020L),C0.m0_2.f,C0.m0_2.b,C0.m0_2.b,C0.m0_2.b,C0.m0_2.f,true);
      }
   }
}
