/*
 * Pairs an untyped argument with a mode: mode 0 passes it as a String to u5_2.a, and any other
 * mode passes it as an Application to getMessageVersion.S1.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class StringOrAppSupplier implements Function0{
   public final Object arg;
   public final int mode;
   
   public StringOrAppSupplier(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         // The cast fails with ClassCastException at invoke time if arg does not match the mode.
         case 0:
         return bo.app.u5_2.a(((String)this.arg));
         default:
         return getMessageVersion.S1(((Application)this.arg));
      }
   }
}
