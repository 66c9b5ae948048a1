/*
 * Picks one of three results by mode: mode 0 returns b8_2.j(), mode 1 returns null, and every
 * other mode returns HeaderMenuItemRowKt.c().
 */
package app.deferred;

import V.l_2;

import app.core.b8_2;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;

import kotlin.jvm.functions.Function0;

public final class HeaderSupplier implements Function0{
   public final int mode;
   
   public HeaderSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return b8_2.j();
         case 1:
         // reads the static field, then supplies null
         h0.b0_2 local=l_2.a;
         return null;
         // Any mode besides 0 and 1, including negative values, reaches this branch.
         default:
         return HeaderMenuItemRowKt.c();
      }
   }
}
