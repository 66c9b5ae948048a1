/*
 * Holds a String and a mode; mode 0 passes it to eg_2.a, and any other mode passes the same string
 * to BrazePushReceiver.Companion.r.
 */
package app.deferred;

import app.core.eg_2;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0{
   public final String arg;
   public final int mode;
   
   /**
    * The field is typed String, so no cast is needed at invoke time.
    */
   public StringSupplier(String arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return eg_2.a(this.arg);
         default:
         return BrazePushReceiver.Companion.r(this.arg);
      }
   }
}
