/*
 * Interprets one untyped argument by mode: mode 0 as an ra_2 for vc_2.a, and mode 1 as an
 * Application for getMessageVersion.Q.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.vc_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VcRunner implements Function0{
   public final Object arg;
   public final int mode;
   
   public VcRunner(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return vc_2.a(((bo.app.ra_2)this.arg));
         case 1:
         return getMessageVersion.Q(((Application)this.arg));
         // Other modes treat arg as a Function0, run it, discard its result, and return Unit.
         default:
         ((Function0)this.arg).invoke();
         return Unit.INSTANCE;
      }
   }
}
