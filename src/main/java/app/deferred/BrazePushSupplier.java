/*
 * Holds one untyped argument and a mode, and on invoke casts the argument to the type its mode
 * needs and passes it to one of three static calls.
 */
package app.deferred;

import android.content.Intent;

import app.core.eg_2;
import app.core.m9_2;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazePushSupplier implements Function0{
   public final Object arg;
   public final int mode;
   
   public BrazePushSupplier(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return eg_2.c(((m9_2)this.arg));
         case 1:
         return Braze.I1(((String)this.arg));
         // Every mode other than 0 and 1 lands here, so arg must then be an Intent or the cast
         // throws.
         default:
         return BrazePushReceiver.Companion.b(((Intent)this.arg));
      }
   }
}
