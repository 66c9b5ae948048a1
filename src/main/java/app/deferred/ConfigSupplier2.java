/*
 * Pairs an untyped argument with a mode: mode 0 treats it as an ra_2 for u5_2.a, any other mode as
 * an Application for getMessageVersion.t1.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier2 implements Function0{
   public final Object arg;
   public final int mode;
   
   public ConfigSupplier2(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         // The cast happens only here at invoke time, so a mismatched argument fails on first
         // call, not at construction.
         case 0:
         return bo.app.u5_2.a(((bo.app.ra_2)this.arg));
         default:
         return getMessageVersion.t1(((Application)this.arg));
      }
   }
}
