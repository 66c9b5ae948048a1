/*
 * Lazily yields one of three values by mode: mode 0 calls x0_2.a(), mode 1 calls
 * BrazeInAppMessageManager.f(), and every other mode calls getMessageVersion.c().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppSupplier implements Function0{
   public final int mode;
   
   public InAppSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.x0_2.a();
         case 1:
         return BrazeInAppMessageManager.f();
         default:
         return getMessageVersion.c();
      }
   }
}
