/*
 * Captures two strings and a flag, then on each invoke calls u5_2.a with them.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class ThreeArgSupplier implements Function0{
   public final boolean flag;
   public final String first;
   public final String second;
   
   public ThreeArgSupplier(String first,String second,boolean flag){
      this.flag=flag;
      this.first=first;
      this.second=second;
   }

   /**
    * The constructor takes the flag last, but u5_2.a receives it first, then first and second.
    */
   @Override
   public final Object invoke(){
      String first=this.first;
      String second=this.second;
      return bo.app.u5_2.a(this.flag,first,second);
   }
}
