/*
 * Lazily yields one of two values chosen by mode: mode 0 calls cb_2.b(), while any other value,
 * such as 1 or -1, calls BrazeNotificationUtils.D().
 */
package app.deferred;

import app.core.cb_2;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationDSupplier implements Function0{
   public final int mode;
   
   public NotificationDSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return cb_2.b();
         default:
         return BrazeNotificationUtils.D();
      }
   }
}
