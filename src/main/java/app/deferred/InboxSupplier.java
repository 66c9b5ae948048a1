/*
 * Pairs an untyped argument with a mode: mode 0 passes it as a String to p8_2.b, and any other
 * mode treats it as an InboxViewModel for InboxViewModel.B.
 */
package app.deferred;

import io.intercom.android.sdk.m5.inbox.InboxViewModel;

import kotlin.jvm.functions.Function0;

public final class InboxSupplier implements Function0{
   public final Object arg;
   public final int mode;
   
   public InboxSupplier(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         // A wrong argument type for the chosen mode throws ClassCastException only when invoked.
         case 0:
         return bo.app.p8_2.b(((String)this.arg));
         default:
         return InboxViewModel.B(((InboxViewModel)this.arg));
      }
   }
}
