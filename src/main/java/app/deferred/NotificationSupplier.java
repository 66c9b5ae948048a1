/*
 * Lazily yields one of three values by mode: mode 0 calls ca_2.d(), mode 1 calls Braze.i(), and
 * every other mode, such as 2 or -1, calls BrazeNotificationUtils.h0().
 */
package app.deferred;

import app.core.ca_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationSupplier implements Function0{
   public final int mode;
   
   public NotificationSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return ca_2.d();
         case 1:
         return Braze.i();
         default:
         return BrazeNotificationUtils.h0();
      }
   }
}
