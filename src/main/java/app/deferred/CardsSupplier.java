/*
 * Lazily yields one of two values chosen by mode: mode 0 calls c7_2.V(), while any other value,
 * such as 1 or -1, calls ContentCardsFragment.s().
 */
package app.deferred;

import com.braze.ui.contentcards.ContentCardsFragment;

import kotlin.jvm.functions.Function0;

public final class CardsSupplier implements Function0{
   public final int mode;
   
   public CardsSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.c7_2.V();
         default:
         return ContentCardsFragment.s();
      }
   }
}
